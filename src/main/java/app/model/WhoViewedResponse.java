/*
 * Holds who-viewed-also-viewed profiles three levels deep: PROFILES, then WHOVIEWEDALSOVIEWED,
 * then the MATCHES list of ViewedProfile, plus a separate TOTALFOUND count.
 */
package app.model;

import java.util.ArrayList;

/**
 * Who-viewed-also-viewed profiles response model.
 */
public class WhoViewedResponse extends BaseResponse {
    public ViewedProfiles PROFILES;
    public int TOTALFOUND;

    public static class ViewedProfiles {
        public ViewedProfileList WHOVIEWEDALSOVIEWED;
    }

    public static class ViewedProfileList {
        public ArrayList<ViewedProfile> MATCHES;
    }

    /**
     * Has the same fields as SimilarProfilesResponse2.MatchProfile but is a separate type, so
     * values must be copied between them, not cast.
     */
    public static class ViewedProfile {
        public String AGE;
        public String CASTE;
        public String CITY;
        public String COUNTRY;
        public String EDUCATION;
        public String HEIGHT;
        public String HOROSCOPEAVAILABLE;
        public String ID;
        public int INTERESETSENT;
        public String LASTLOGIN;
        public String NAME;
        public String OCCUPATION;
        public String ONLINESTATUS;
        public String PHONEVERIFIED;
        public String PHOTOAVAILABLE;
        /**
         * Written with C-style array syntax, PHOTOURL is still a String array.
         */
        public String PHOTOURL[];
        public String RELIGION;
        public String STAR;
        public String STATE;
        public String SUBCASTE;
    }
}
