package app.model;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public class ShortlistResponse extends BaseResponse
{
    public int TOTALSHORTLIST;
    /** The refusal text of an update answered through this model (contact filter). */
    public String ERRMSG;
    public ShortlistMap SHORTLISTEDIDS;
    /** The reply's message, or its error message, as the calls that answer in this model send them. */
    public String MESSAGE;
    public String ERRMESSAGE;
    
    static public class ShortlistMap extends ArrayMap<String, ArrayList<ShortlistedProfile>>{
        public ArrayMap<String, ArrayList<ShortlistedProfile>> SHLSTID;
    }
    
    /**
     * Pairs a shortlisted profile with its SHLSTDATE string.
     */
    static public class ShortlistedProfile{
        public String SHLSTDATE;
        public ProfileSummary PROFILE;
    }
    
}
