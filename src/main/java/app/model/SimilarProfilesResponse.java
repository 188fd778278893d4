/*
 * Nests a list of SimilarProfile records three levels deep: PROFILEDET holds SIMILARPROFILES,
 * which holds MATCHES.
 */
package app.model;

import java.util.ArrayList;

public class SimilarProfilesResponse extends BaseResponse {

    /**
     * TOTAL_FOUND is its own int and is not derived from MATCHES. Reaching MATCHES needs both
     * PROFILEDET and SIMILARPROFILES to be non-null.
     */
    public int TOTAL_FOUND;
    public SimilarProfilesSection PROFILEDET;

    public static class SimilarProfilesSection {
        public SimilarProfileMatches SIMILARPROFILES;
    }

    public static class SimilarProfileMatches {
        public ArrayList<SimilarProfile> MATCHES;
    }

    public static class SimilarProfile {

        public String MATRIID;
        public String NAME;
        public String SPHOTO;
        public String AGE;
        public String PHOTOAVAILABLE;
        public String HIGHLIGHTTYPE;
        public String SHORTLISTED;
        public String COUNTRY;
        public String CITY;
        public String SUBCASTE;
        public String ONLINESTATUS;
        public String THUMBNAME;
        public String CARDIMAGENAME;
        public String HOROSCOPEAVAILABLE;
        public String LASTLOGIN;
        public String ANNUALINCOME;
        public String PHOTOCOUNT;
        public String STATE;
        public String OCCUPATION;
        public String SNAME;
        public String STAR;
        public String CASTE;
        public String RELIGION;
        public String EMPLOYEDIN;
        public String NRITAG;
        public String PHOTOIMAGE;
        public String PHONEVERIFIED;
        public String EDUCATION;
        /**
         * BasicDetails is the only mixed-case name and ACTIONSEND the only int; the other fields
         * are strings.
         */
        public String BasicDetails;
        public String HEIGHT;
        public int ACTIONSEND;

    }
}
