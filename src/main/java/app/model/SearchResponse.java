/*
 * Carries a search reply: result counts, MEMBERPREF, ArrayMap tables of string keys to integers
 * for age and height, and SEARCHRES, which groups ProfileSummary lists under string keys.
 */
package app.model;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResponse extends BaseResponse
{
    public int TOTALRESULTS;
    public int MATCHINGCOUNT;
    public String ERRMSG;
    public int NEWCOUNT;
    public int LLTIMESTAMP;
    public String LOGRANDOMNO;
    public int LOCATION;
    public MemberProfile.MemberPreference MEMBERPREF;
    
    public ArrayMap<String, Integer> SYSAGE;
    public ArrayMap<String, Integer> SYSHEIGHT;
    
    public SearchResultMap SEARCHRES;

    /**
     * SearchResultMap is itself a map from string to ProfileSummary lists and also has a PROFILE
     * field of the same type, so results can sit in either place.
     */
    static public class SearchResultMap extends HashMap<String, ArrayList<ProfileSummary>>{
    	public HashMap<String, ArrayList<ProfileSummary>> PROFILE;
    }
    
    public AcceptedProfile ACCEPTEDPROFILE;
    
    static public class AcceptedProfile{
        public String PHONENO;
        public String MATRIID;
        public String NAME;
        public String PHOTO;
        public String PROMOCONTENT;
    }
    
    public int AGE;
    public int GLANG;
    public int HEIGHT;
}
