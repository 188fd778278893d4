/*
 * Wraps one PartnerLocationPrefs record of string fields under PARTNERPREFLOCATIONINFO.
 */
package app.model;

public class PartnerLocationPrefsResponse extends BaseResponse {

    public PartnerLocationPrefs PARTNERPREFLOCATIONINFO;

    public static class PartnerLocationPrefs {
        /**
         * Most MATCH fields have a SYS-prefixed twin holding a separate value; MATCHINDIANCITY,
         * PPCITYVALUES and PARTNERPREFSET have none.
         */
        public String MATCHCOUNTRY;
        public String SYSMATCHCOUNTRY;
        public String MATCHUSSTATES;
        public String SYSMATCHUSSTATES;
        public String MATCHINDIANSTATES;
        public String SYSMATCHINDIANSTATES;
        public String MATCHINDIANCITY;
        public String MATCHCITIZENSHIP;
        public String SYSMATCHCITIZENSHIP;
        public String PPCITYVALUES;
        public String PARTNERPREFSET;
    }

}
