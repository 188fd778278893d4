/*
 * Holds similar profiles three levels deep: PROFILEDET, then SIMILARPROFILES, then the MATCHES
 * list of MatchProfile.
 */
package app.model;

import java.util.ArrayList;

public class SimilarProfilesResponse2 extends BaseResponse {
    public SimilarProfiles PROFILEDET;
    /**
     * TOTAL_FOUND is separate from MATCHES, and any nesting level left unset is null, so readers
     * check each step.
     */
    public int TOTAL_FOUND;

    public static class MatchProfile {
        public String AGE;
        public String CASTE;
        public String CITY;
        public String COUNTRY;
        public String EDUCATION;
        public String HEIGHT;
        public String HOROSCOPEAVAILABLE;
        public String ID;
        /**
         * INTERESETSENT is the only int field; other single values, AGE included, are Strings.
         */
        public int INTERESETSENT;
        public String LASTLOGIN;
        public String NAME;
        public String OCCUPATION;
        public String ONLINESTATUS;
        public String PHONEVERIFIED;
        public String PHOTOAVAILABLE;
        /**
         * PHOTOURL is an array of strings, unlike the single String PHOTOURL in ProfileSearchItem.
         */
        public String[] PHOTOURL;
        public String RELIGION;
        public String STAR;
        public String STATE;
        public String SUBCASTE;
    }

    public static class MatchList {
        public ArrayList<MatchProfile> MATCHES;
    }

    public static class SimilarProfiles {
        public MatchList SIMILARPROFILES;
    }
}
