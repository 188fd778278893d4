// Stand-in for Freshchat (not served by any registry): a plain stand-in with no chat service
// behind it. It keeps the config, user, user properties, notification config and push token the
// app gives it; no conversation exists, so the unread count is 0 and no push message is Freshchat's.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class Freshchat {
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private FreshchatNotificationConfig notificationConfig;
    private String pushToken;

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) {
        this.user = user;
        return this;
    }

    /** Ties the chat user to the app's id for them; restoreId is null for a user not seen before. */
    public void identifyUser(String externalId, String restoreId) {
        user.identify(externalId, restoreId);
    }

    public void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public void setNotificationConfig(FreshchatNotificationConfig config) {
        notificationConfig = config;
    }

    public void setPushRegistrationToken(String token) {
        pushToken = token;
    }

    /** Reports the unread count on the main thread: an error before init, else 0 (no conversations). */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        final FreshchatCallbackStatus status = config == null
                ? FreshchatCallbackStatus.STATUS_ERROR : FreshchatCallbackStatus.STATUS_SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(status, 0));
    }

    /** Forgets the user, their properties and the push token (on logout). */
    public static synchronized void resetUser(Context context) {
        if (instance == null) return;
        instance.user = new FreshchatUser();
        instance.userProperties.clear();
        instance.pushToken = null;
    }

    /** No chat service sends pushes here, so no message is a Freshchat one. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return false;
    }

    public void handleFcmMessage(RemoteMessage message) {
    }
}
