package app.model;

import g.f.b_2;
import java.util.ArrayList;

public class ChatListResponse extends BaseResponse {

    public String SenderPhoto;
    public String SenderName;
    public String SenderCity;
    public String SenderAge;
    public int JSONTYPE;
    public int TOTALCHATLIST;
    public ChatDetails CHATLIST;

    public static class ChatDetails extends b_2<String, ArrayList<ChatMessage>> {
        /**
         * Null until assigned, separately from the entries this object itself holds.
         */
        public b_2<String, ArrayList<ChatMessage>> CHATDET;
    }

    public static class ChatMessage {
        public String message;
        public String deliverytime;
        public  String time;
        public  String receiverId;
        public String senderId;

        public int readstatus;
        /**
         * Held as a string, so sorting by it compares text: "999" sorts after "1000".
         */
        public String millitimestamp;
    }
}
