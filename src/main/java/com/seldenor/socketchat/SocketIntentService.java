/*
 * Runs each chat event on the IntentService worker thread, one intent at a time. It writes to
 * SocketChatDB first and only then posts window updates to the main thread. Conversations are
 * stored under the key "<me>_<partner>", built from the member id in AppState and the partner id
 * in the payload. Whether a conversation counts as open is read from
 * AppState.SOCKETCHAT_OPPOSITE_MEMBER and SocketChatWindow's static chatMsgList, so those statics
 * are the state this service shares with the chat window. The unread counts and the notification
 * cancel list also live in AppState.
 */
package com.seldenor.socketchat;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ExceptionTrack;

import org.json.JSONObject;

import java.util.ArrayList;

import app.model.ChatListResponse;

/**
 * Handles what the chat server sends (SocketListener hands each event over through
 * SocketEmitter.callIntentService, the bundle's "event" and "payload" JSON): stores it in the local
 * chat store (SocketChatDB) and, when that conversation is open in SocketChatWindow, shows it there.
 * Events: "Receive" a message from a member; "SendStatus" the server took one of mine (randomno = its
 * local row, with the server's time); "ReadStatus" the partner got (2) or read (3) my messages up to a
 * time; "ChatHistory" the whole conversation or what is newer (multiplemesage), a ChatListResponse.
 * A message for a conversation that is not open counts as unread and is notified.
 */
public class SocketIntentService extends IntentService {
    /**
     * Channel for the service's own foreground notification only; message notifications use
     * channel_user_comm_id.
     */
    public static final String CHANNEL = "bm_chat_sync";
    /**
     * SocketChatWindow's static update methods touch views, so they are posted here instead of
     * running on the worker thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SocketIntentService() {
        super("SocketIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8 and later the service runs in the foreground under a minimum-importance
        // notification with id 1101 while it works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.tab_chat), NotificationManager.IMPORTANCE_MIN));
            Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                    .setSmallIcon(R.drawable.ic_launcher).setContentTitle(getString(R.string.tab_chat)).build();
            startForeground(1101, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing BUNDLE is dropped. A missing event becomes "" and falls to
        // default, and a missing payload parses as an empty object.
        if (intent == null) return;
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        if (bundle == null) return;
        try {
            handle(this, bundle.getString("event", ""), new JSONObject(bundle.getString("payload", "{}")),
                    intent.getBooleanExtra("multiplemesage", false));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Does the event's work; the open chat window is updated on the main thread. */
    public void handle(final Context context, String event, JSONObject payload, boolean multiple) {
        String me = AppState.getInstance().getMemberMatriID();
        final String open = AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER;
        // A new SocketChatDB is made for each event and opens the database through its helper.
        SocketChatDB db = new SocketChatDB(context);
        switch (event) {
            case "Receive": {
                final String sender = payload.optString("SenderId");
                // Example: member "M1" receiving from SenderId "M2" stores under the key "M1_M2".
                final String userid = me + "_" + sender;
                final String stamp = payload.optString("timestamp");
                // Stored as received (Mssgfrom 1, status 0) before the window check, so the
                // message is kept whichever branch follows.
                db.insertData(userid, payload.optString("message"), stamp, 0, 1);
                // The window counts as showing this sender only when it is in the foreground, its
                // list exists, and its partner matches the sender, ignoring case.
                final boolean windowOpen = AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND && SocketChatWindow.chatMsgList != null && sender.equalsIgnoreCase(open);
                SocketEmitter emitter = new SocketEmitter();
                if (windowOpen) {
                    // The delivery report gets the stamp both in seconds and as received. Its last
                    // argument is 1 here, where the message shows in the open window, and 0 in the
                    // other branch.
                    emitter.emitMessageDelivery(sender, me, payload.optString("message"), seconds(stamp), stamp, 1);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SocketChatWindow.addDataToListView(userid, stamp, 0, context, 0);
                        }
                    });
                } else {
                    emitter.emitMessageDelivery(sender, me, payload.optString("message"), seconds(stamp), stamp, 0);
                    // MSGUNREADCOUNT counts each sender's unread messages. TOTALUNREADCOUNT counts
                    // senders, not messages, since CHATHUNDREDCOUNTLIST holds each sender once.
                    // Example: three messages from M2 and one from M3 give counts 3 and 1 and a
                    // total of 2.
                    Integer count = AppState.getInstance().MSGUNREADCOUNT.get(sender);
                    AppState.getInstance().MSGUNREADCOUNT.put(sender, count == null ? 1 : count + 1);
                    if (!AppState.getInstance().CHATHUNDREDCOUNTLIST.contains(sender)) {
                        AppState.getInstance().CHATHUNDREDCOUNTLIST.add(sender);
                    }
                    AppState.getInstance().TOTALUNREADCOUNT = AppState.getInstance().CHATHUNDREDCOUNTLIST.size();
                    notifyMessage(context, sender, payload.optString("SenderName", sender), payload.optString("message"));
                }
                break;
            }
            case "SendStatus": {
                final String userid = me + "_" + payload.optString("toid");
                // randomno carries the local _id the message was stored under; it is narrowed to
                // int for the row match.
                final int row = (int) payload.optLong("randomno");
                final String stamp = payload.optString("timestamp");
                ContentValues cv = new ContentValues();
                cv.put("Mssgtimestamp", stamp);
                cv.put("Mssgstatus", 1);
                // The confirmed row takes the server's timestamp and status 1. Its pending copy is
                // deleted so that SocketListener.sendPending does not send it again on reconnect.
                db.sql_db.update(SocketChatDB.CHAT_TABLE, cv, "Userid=? AND _id=?", new String[]{userid, String.valueOf(row)});
                db.sql_db.delete(SocketChatDB.PENDING_TABLE, "Userid=? AND msg_row_id=?", new String[]{userid, String.valueOf(row)});
                // Only a window showing this partner is updated; otherwise the stored row is
                // enough.
                if (SocketChatWindow.chatMsgList != null && payload.optString("toid").equalsIgnoreCase(open)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SocketChatWindow.addDataToListViewSendMessage(userid, stamp, 0, row);
                        }
                    });
                }
                break;
            }
            case "ReadStatus": {
                final String partner = payload.optString("SenderId");
                final String stamp = payload.optString("timestamp");
                final int status = payload.optInt("status");
                ContentValues cv = new ContentValues();
                cv.put("Mssgstatus", status);
                // Raises only my own messages (Mssgfrom 0) whose status is lower and whose stamp,
                // compared as a number, is at or before the partner's, so a late 2 never lowers a
                // 3. Example: status 2 with stamp 1000 turns my messages at status 1 with stamps
                // up to 1000 into 2.
                db.sql_db.update(SocketChatDB.CHAT_TABLE, cv, "Userid=? AND Mssgfrom=0 AND Mssgstatus<? AND CAST(Mssgtimestamp AS INTEGER)<=?",
                        new String[]{me + "_" + partner, String.valueOf(status), stamp});
                if (SocketChatWindow.chatMsgList != null && partner.equalsIgnoreCase(open)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SocketChatWindow.updateMsgReadStatus(partner, stamp, status);
                        }
                    });
                }
                break;
            }
            case "ChatHistory": {
                ChatListResponse history = new Gson().fromJson(payload.toString(), ChatListResponse.class);
                String partner = payload.optString("PartnerId");
                final String userid = me + "_" + partner;
                if (!multiple) {
                    // A full history replaces the stored conversation. When multiple is set (an
                    // answer with only newer messages), rows are only appended.
                    db.deletecompleteDB(userid);
                }
                ArrayList<ChatListResponse.ChatMessage> messages = history.CHATLIST != null ? history.CHATLIST.get("CHATDET") : null;
                if (messages != null) {
                    for (ChatListResponse.ChatMessage message : messages) {
                        boolean mine = me.equalsIgnoreCase(message.senderId);
                        // A message whose senderId matches me, ignoring case, is stored as mine
                        // with the server's readstatus; a partner's message is stored with
                        // Mssgfrom 1 and status 0.
                        db.insertData(userid, message.message, message.millitimestamp, mine ? message.readstatus : 0, mine ? 0 : 1);
                    }
                }
                // responceReceived is set here on the worker thread for the open partner; the list
                // is reloaded later on the main thread.
                if (partner.equalsIgnoreCase(open)) {
                    SocketChatWindow.responceReceived = true;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread, because the window can close
                            // between the post and its run.
                            if (SocketChatWindow.chatMsgList != null) {
                                SocketChatWindow.insertList(userid);
                                SocketChatWindow.clearLoading();
                            }
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The chat notification (tag "BMChatNotification", one a sender; SocketChatWindow cancels the
     * ones in CHAT_NOTIF_CANCEL_LIST when it opens): a tap opens the conversation as a received one.
     */
    public static void notifyMessage(Context context, String sender, String name, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = context.getString(R.string.channel_user_comm_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id changes nothing, so it is done
            // on every call.
            manager.createNotificationChannel(new NotificationChannel(channel, context.getString(R.string.tab_chat), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SocketChatWindow.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("MemID", sender);
        open.putExtra("MemName", name);
        open.putExtra("ReceivedMsg", 1);
        open.putExtra("FromPushnotification", true);
        // sender.hashCode() is both the notification id and the PendingIntent request code, so
        // each sender keeps one notification that a newer message replaces. FLAG_UPDATE_CURRENT
        // refreshes that sender's intent extras.
        int id = sender.hashCode();
        Notification notification = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(name)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify("BMChatNotification", id, notification);
        // Each id is added once, so repeated messages from one sender do not grow the cancel list.
        if (!AppState.getInstance().CHAT_NOTIF_CANCEL_LIST.contains(id)) {
            AppState.getInstance().CHAT_NOTIF_CANCEL_LIST.add(id);
        }
    }

    /**
     * Converts milliseconds to whole seconds by integer division, for example "1700000000999"
     * becomes "1700000000"; an empty or non-numeric stamp is returned unchanged.
     */
    private static String seconds(String millis) {
        try {
            return String.valueOf(Long.parseLong(millis) / 1000);
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
