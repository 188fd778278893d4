/*
 * Wraps one PartnerPrefs record of string fields under PARTNERPREFPROFINFO.
 */
package app.model;

public class PartnerPrefsResponse extends BaseResponse {

    public PartnerPrefs PARTNERPREFPROFINFO;

    public static class PartnerPrefs {
        /**
         * Fields come in pairs, a plain value and a SYS-prefixed one, for PPSTINCOME, PPENDINCOME,
         * the education, country and occupation fields; PARTNERPREFSET stands alone.
         */
        public String SYSPPSTINCOME;
        public String SYSPPENDINCOME;
        public String PPSTINCOME;
        public String PPENDINCOME;
        public String MATCHEDUCATIONID;
        public String SYSMATCHEDUCATIONID;
        public String MATCHEDUCATION;
        public String SYSMATCHEDUCATION;
        public String MATCHCOUNTRY;
        public String SYSMATCHCOUNTRY;
        public String SYSMATCHOCCUPATIONSELECTED;
        public String MATCHOCCUPATIONSELECTED;
        public String PARTNERPREFSET;
    }

}
