/*
 * Repeats the four sender strings and the JSONTYPE int found in ChatListResponse.
 */
package app.model;

public class SenderDetails extends BaseResponse{

        public String SenderPhoto;
        public String SenderName;
        public String SenderCity;
        public String SenderAge;
        public int JSONTYPE;
    }
