/*
 * Describes one profile's status through string flags such as SENTSTATUS and BLOCKED, photo counts
 * as ints, and PHOTODET, which nests a list of PhotoInfo entries.
 */
package app.model;

import java.util.ArrayList;

public class ProfileStatusInfo extends BaseResponse{
    public String SENTSTATUS; 
    public String BLOCKED;
    public String LASTLOGIN;
    public String NAME;
    public String ONLINESTATUS;
    public String PROFILECREATEDFOR;
    public String PROFILEVERIFIED;
    public String PHONEVERIFIED;
    public String HIGHLIGHTTYPE;
    public String LASTCOMMUNICATION;
    /**
     * HIDEPHOTO and TOTALPHOTOS are ints, unlike the string flags above.
     */
    public int HIDEPHOTO;
    public int TOTALPHOTOS;
    public PhotoDetail PHOTODET;
    
    static public class PhotoDetail{
        public ArrayList<PhotoInfo> PHOTO;
    }
    
    /**
     * PHOTOSTATUS and PHOTOID are ints; the thumbnail and URL are strings.
     */
    static public class PhotoInfo{
        public int PHOTOSTATUS; 
        public String PHOTOTHUMB;
        public String PHOTOURL;
        public int PHOTOID;
    }
}
