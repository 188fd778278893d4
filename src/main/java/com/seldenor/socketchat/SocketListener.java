package com.seldenor.socketchat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.seldenor.AppState;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The chat socket's listening side, set up by HomeScreen.connectSocket when it makes the socket: on
 * connect the member says who it is ("Login", SocketEmitter.jsonObjLogin) and the messages that waited
 * in the pending table while offline are sent; each chat event the server sends ("Receive",
 * "SendStatus", "ReadStatus", "ChatHistory") is handed, on the main thread, to SocketIntentService
 * through SocketEmitter.callIntentService (the event and its JSON in the bundle; a "ChatHistory"
 * answering MyLatestMSG, flag "1", adds to the stored conversation instead of replacing it).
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
