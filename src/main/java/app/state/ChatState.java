/*
 * Shared static chat counters, all starting at 0, plus a message list that starts null.
 */
package app.state;

import com.seldenor.chat.ChatChildClass;

import java.util.ArrayList;

public class ChatState {
    public static int chatCount;
    public static int unreadChats;
    public static int pendingCount;
    public static int onlineCount;
    public static int lastSeenCount;
    public static ArrayList<ChatChildClass> chatMessages;
}
