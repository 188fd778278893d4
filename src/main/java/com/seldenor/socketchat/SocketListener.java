package com.seldenor.socketchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.WebViewActivity;
import com.seldenor.util.InterMediateCallPermission;

import app.model.CallSignalMessage;
import app.model.PushNotificationMessage;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The chat socket's listening side, set up by HomeScreen.connectSocket when it makes the socket: on
 * connect the member says who it is ("Login", SocketEmitter.jsonObjLogin) and the messages that waited
 * in the pending table while offline are sent; each chat event the server sends ("Receive",
 * "SendStatus", "ReadStatus", "ChatHistory") is handed, on the main thread, to SocketIntentService
 * through SocketEmitter.callIntentService (the event and its JSON in the bundle; a "ChatHistory"
 * answering MyLatestMSG, flag "1", adds to the stored conversation instead of replacing it). A member's
 * call ("bmRtcCall" passed on by the server) opens InterMediateCallPermission; its end ("bmCallEnd")
 * closes the call screen.
 */
public class SocketListener {
    public static final String[] CHAT_EVENTS = {"Receive", "SendStatus", "ReadStatus", "ChatHistory"};

    public static void listen(final Socket socket, final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                socket.emit("Login", SocketEmitter.jsonObjLogin());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        sendPending(context);
                    }
                });
            }
        });
        // a member calls (the server passes the caller's bmRtcCall on): the permission gate and ring
        socket.on("bmRtcCall", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args.length == 0 || args[0] == null) return;
                final CallSignalMessage call = new Gson().fromJson(args[0].toString(), CallSignalMessage.class);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        openIncomingCall(context, call);
                    }
                });
            }
        });
        // the other side hung up or declined: the call screen (the current activity, as for the push) ends
        socket.on("bmCallEnd", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args.length == 0 || args[0] == null) return;
                final CallSignalMessage end = new Gson().fromJson(args[0].toString(), CallSignalMessage.class);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity current = BmAppstate.getInstance().getCurrentActivity();
                        if (current instanceof WebViewActivity && end.rtcId != null) {
                            ((WebViewActivity) current).callEndScreen(end.rtcId);
                        }
                    }
                });
            }
        });
        for (final String event : CHAT_EVENTS) {
            socket.on(event, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (args.length == 0 || args[0] == null) return;
                    final Bundle bundle = new Bundle();
                    bundle.putString("event", event);
                    bundle.putString("payload", args[0].toString());
                    final boolean multiple = "ChatHistory".equals(event) && args[0].toString().contains("\"flag\":\"1\"");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            SocketEmitter.callIntentService(context, bundle, multiple);
                        }
                    });
                }
            });
        }
    }

    /** An incoming voice call: InterMediateCallPermission asks for the microphone (ringing) and opens the call screen. */
    public static void openIncomingCall(Context context, CallSignalMessage call) {
        Intent intent = new Intent(context, InterMediateCallPermission.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("voiceCallObj", call);
        context.startActivity(intent);
    }

    /** The call a voice-call push (HomeScreen started by FirebaseInstantMessagingService.moveScreen) carries. */
    public static CallSignalMessage callFromPush(PushNotificationMessage push) {
        CallSignalMessage call = new CallSignalMessage();
        call.uId = push.senderid;
        call.sName = push.sendername;
        call.sImage = push.senderimage;
        call.pId = push.receiverid;
        call.rtcId = push.rtcId;
        call.rtcSDP = push.rtcSDP;
        call.callInitTime = push.timestamp;
        return call;
    }

    /** Sends what SocketChatWindow queued while the socket was down (the pending table), oldest first. */
    public static void sendPending(Context context) {
        if (AppState.getInstance().mSocket == null || !AppState.getInstance().mSocket.connected()) return;
        SocketChatDB db = new SocketChatDB(context);
        android.database.Cursor cursor = db.sql_db.query(SocketChatDB.PENDING_TABLE, null, null, null, null, null, "_id ASC");
        SocketEmitter emitter = new SocketEmitter();
        String me = AppState.getInstance().getMemberMatriID() + "_";
        while (cursor.moveToNext()) {
            String userid = cursor.getString(cursor.getColumnIndex("Userid"));
            if (userid == null || !userid.startsWith(me)) continue;
            emitter.emitSendChat(cursor.getString(cursor.getColumnIndex("Message")),
                    cursor.getLong(cursor.getColumnIndex("msg_row_id")), userid.substring(me.length()));
        }
        cursor.close();
    }
}
