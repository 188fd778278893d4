/*
 * Holds a banner string and a list of SuccessStory entries whose fields, including ID and
 * TIMEPOSTED, are all strings.
 */
package app.model;

import java.util.ArrayList;

public class SuccessStoriesResponse extends BaseResponse {

    public String SUCCESSSTORYBANNER;
    public ArrayList<SuccessStory> SUCCESSSTORIES;

    public static class SuccessStory {
        public String ID;
        public String TIMEPOSTED;
        public String BRIDENAME;
        public String GROOMNAME;
        public String PHOTO;
        public String DESCRIPTION;
    }
}
