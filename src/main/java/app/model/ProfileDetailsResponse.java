/*
 * Wraps one ProfileDetails record under PROFILEDET. The record mixes int codes with String text
 * for the same profile attributes.
 */
package app.model;

public class ProfileDetailsResponse extends BaseResponse {

    public ProfileDetails PROFILEDET;

    public static class ProfileDetails {

        public String NAME;
        /**
         * Numeric fields such as COUNTRYCODE, RELIGION and MOTHERTONGUE are ints, so an unset
         * value reads as 0 rather than null, unlike the String fields.
         */
        public int COUNTRYCODE;
        public String MOBILENO;
        public int M_COUNTRYCODE;
        public String PASSWD1;
        public String GENDER;
        public int AGE;
        public int FRUADPHONE;
        public int MARITAL_STATUS;
        public int NOOFCHILDREN;
        public String CHILDLIVINGWITHME;
        public int MOTHERTONGUE;
        public int RELIGION;
        public String GOTHRA;
        public int CITIZENSHIP;
        public String REGVAL;
        public int LANDINGPAGE;
        public int REGRESIDENTSTATUS;
        public String EMAIL;
        public int DOBDAY;
        public String COUNTRYTXT;
        public int BYWHOM;

        /**
         * Caste, subcaste and gothra each appear as an int id alongside several text fields, so
         * changing one form may call for the matching change to the others.
         */
        public int CASTE_NORMAL;
        public int SUBCASTEID;
        public String SUBCASTETXT;
        public String SUBCASTEFREETXT;
        public String CASTETXT;
        public String CASTENORMALTXT;
        public String CASTE_FREETEXT;
        public int GOTHRAID;
        public String GOTHRAMTXT;
        public String GOTHRAMFREETXT;

        /**
         * The birth date is spread over three ints, with DOBDAY declared apart from DOBMONTH and
         * DOBYEAR; any unset part is 0.
         */
        public int DOBMONTH;
        public int DOBYEAR;

        public String STATE;
        public String CITY;
        public int COUNTRY;

        public String SUBCASTE;
        public String SAMECASTE;
    }

}
