package app.model;

import java.util.ArrayList;

public class ShortlistResponse extends BaseResponse
{
    public int TOTALSHORTLIST;
    public ShortlistMap SHORTLISTEDIDS;
    
    static public class ShortlistMap extends g.f.b_2<String, ArrayList<ShortlistedProfile>>{
        public g.f.b_2<String, ArrayList<ShortlistedProfile>> SHLSTID;
    }
    
    /**
     * Pairs a shortlisted profile with its SHLSTDATE string.
     */
    static public class ShortlistedProfile{
        public String SHLSTDATE;
        public ProfileSummary PROFILE;
    }
    
}
