/*
 * Holds saved searches under SAVEDSEARCH: a COUNT and an ITEMS list of SearchCriteria, each a flat
 * record of one saved search's settings.
 */
package app.model;

import java.util.ArrayList;

public class SavedSearchResponse extends BaseResponse {

    public SavedSearches SAVEDSEARCH;

    public static class SavedSearches {
        /**
         * COUNT is a separate int and is not kept in step with the size of ITEMS.
         */
        public int COUNT;
        public ArrayList<SearchCriteria> ITEMS;
    }

    public static class SearchCriteria {

        /**
         * Only STHEIGHT, ENDHEIGHT, STAGE, ENDAGE and SEARCHID are ints, which default to 0; every
         * other field is a String that starts as null.
         */
        public String SEARCHNAME;
        public String COUNTRY;
        public String RELIGION;
        public String CASTE;
        public String SUBCASTEID;
        public String GOTHRA;
        public String GOTHRAID;
        public String PREMIUM;
        public String STAR;
        public String SUDDHAJADHAGAM;
        public String MANGLIK;
        public String PROFCRETEBY;
        public String EDUCATIONID;
        public String EDUCATION;
        public String SEARCHTYPE;
        public String OCCUPATIONSELECTED;
        public String RESIDINGUSA;
        public String VIEWOPT;
        public int STHEIGHT;
        public String RESIDINGINDIA;
        public String MOTHERTONGUE;
        /**
         * Range bounds are typed unevenly: the height and age pairs are ints, while STANNUALINCOME
         * and ENDANNUALINCOME are strings.
         */
        public String STANNUALINCOME;
        public String EMPLOYIN;
        public int ENDAGE;
        public int SEARCHID;
        public String HOROSCOPEOPT;
        public String MARITALSTATUS;
        public int ENDHEIGHT;
        public String GOTHRAVALUES;
        public String PHYSICALSTATUS;
        public String PHOTOOPT;
        public String SUBCASTEVALUES;
        public String DRINKING;
        public String MATRIID;
        public String SHORTLISTOPT;
        public String GENDER;
        public int STAGE;
        public String SMOKING;
        public String ANCESTRALSTATE;
        public String HAVECHILDREN;
        public String IGNOREOPT;
        public String CONTACTOPT;
        public String CITYVALUES;
        public String EATINGHABITS;
        public String RESIDINGDISTRICT;
        public String ENDANNUALINCOME;
    }

}
