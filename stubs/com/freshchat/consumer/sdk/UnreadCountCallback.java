// Stand-in for Freshchat's UnreadCountCallback (Freshchat is not served by any registry).
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int unreadCount);
}
