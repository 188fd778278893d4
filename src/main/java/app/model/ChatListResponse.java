/*
 * Groups sender strings, two int counts and a CHATLIST map whose string keys lead to lists of
 * ChatMessage.
 */
package app.model;

import androidx.collection.ArrayMap;
import java.util.ArrayList;

public class ChatListResponse extends BaseResponse {

    public String SenderPhoto;
    public String SenderName;
    public String SenderCity;
    public String SenderAge;
    public int JSONTYPE;
    public int TOTALCHATLIST;
    public ChatDetails CHATLIST;

    /**
     * ChatDetails is itself a map and also holds CHATDET, a separate map of the same type, so
     * entries put through the map methods never show up in CHATDET, and CHATDET entries never show
     * up in the map.
     */
    public static class ChatDetails extends ArrayMap<String, ArrayList<ChatMessage>> {
        public ArrayMap<String, ArrayList<ChatMessage>> CHATDET;
    }

    public static class ChatMessage {
        public String message;
        public String deliverytime;
        public  String time;
        public  String receiverId;
        public String senderId;

        public int readstatus;
        /**
         * The timestamp is a String, while readstatus is an int, so any numeric use of the time
         * needs parsing first.
         */
        public String millitimestamp;
    }
}
