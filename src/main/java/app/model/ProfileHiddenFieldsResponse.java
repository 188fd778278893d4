/*
 * Holds two records: CRITICALFIELDHIDDENDATA, with four string fields, and RELIGIONINFO, a larger
 * set of string fields plus two insertion-ordered maps.
 */
package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ProfileHiddenFieldsResponse extends BaseResponse {

    public HiddenFields CRITICALFIELDHIDDENDATA;

    public static class HiddenFields {


        /**
         * Three of these four names, CASTE, SUBCASTE and RELIGION, also appear in ReligionInfo;
         * GOTHRAM differs from ReligionInfo's GOTHRA.
         */
        public String CASTE;
        public String GOTHRAM;
        public String SUBCASTE;
        public String RELIGION;

    }

    public ReligionInfo RELIGIONINFO;

    public static class ReligionInfo {

        public String RELIGION;
        public String CASTE;
        public String CASTENOBAR;
        public String CASTEOTHERS;
        public String STAR;
        public String GOTHRAID;
        public String GOTHRA;
        public String SUBCASTEID;
        public String SUBCASTE;
        public String GOTHRAIDVALUE;
        public String SUBCASTEIDVALUE;
        public String ZODIACSIGN;
        public String RAASIVALUE;
        public String RAASI;
        public String DOSHAM;
        public String MOTHERTONGUE;
        /**
         * DOMAINRAASIDETAILS maps each key to a list of strings, while DOMAINRAASIVALUE maps each
         * key to a single string.
         */
        public LinkedHashMap<String, ArrayList<String>> DOMAINRAASIDETAILS;
        public String MANGLIKLABEL;
        public String SUDDHAJADHAGAM;
        public LinkedHashMap<String, String> DOMAINRAASIVALUE;

    }

}
