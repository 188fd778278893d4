/*
 * Wraps one EducationDetails record of education, occupation, income, institution and organisation
 * fields, every one a String.
 */
package app.model;

/**
 * Education info response model.
 */
public class EducationInfoResponse extends BaseResponse {
    public EducationDetails EDUCATIONINFO;

    /**
     * All values, ids and income amounts included, are Strings, so numeric use needs a null check
     * and parsing first.
     */
    public static class EducationDetails {
        public String ADDITIONALDEGREE;
        public String ADDONDGEFLAG;
        /**
         * Income appears both as ANNUALINCOME and ANNUALINCOMEININR next to currency fields; this
         * class neither relates nor converts them.
         */
        public String ANNUALINCOME;
        public String ANNUALINCOMEININR;
        public String EDUCATION;
        public String EDUCATIONADDON;
        public String EDUCATIONID;
        public String HIGHESTEDUCATION;
        public String INCOMECURRENCY;
        public String INCOMECURRENCYVALUE;
        public String INCOMETYPE;
        public String INSTITUTEFBVALID;
        public String INSTITUTIONID;
        public String INSTITUTIONNAME;
        public String OCCUPATION;
        public String OCCUPATIONCATEGORY;
        public String OCCUPATIONSELECTED;
        public String ORGANISATIONID;
        public String ORGANISATIONNAME;
    }
}
