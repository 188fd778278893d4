package com.seldenor.socketchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.EditText;


import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.util.InterMediateCallPermission;
import com.seldenor.viewprofile.PaidPromoDialogActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.model.CallSignalMessage;
import app.prefs.PreferenceStore;
import backend.BackendServer;
import backend.Store;
import chatserver.ChatServer;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Jobs 10.2 (the chat tab's conversations), 10.3 (a message from SocketChatWindow reaches the other
 * member, whose reply comes back into the open window), 10.4 (a member's call rings through
 * InterMediateCallPermission into the call screen; declining tells the caller): the app is member
 * M100001 (paid) on HomeScreen with the chat socket to the chat stand-in; M200001 is a second socket.io
 * client of the same stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    BackendServer backend;
    ChatServer chat;
    Socket other;
    final BlockingQueue<String> otherGot = new LinkedBlockingQueue<>();
    HomeScreen home;
    final List<ActivityController<SocketChatWindow>> windows = new ArrayList<>();

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(0, Store.DEFAULT_SEED);
        System.setProperty("backend.host", backend.hostAndPort());
        ApiClient.reset();
        chat = ChatServer.start(0);
        AppState.getInstance().setMemberMatriID("M100001");
        AppState.getInstance().setMemberGender("F");
        AppState.getInstance().setMemberType("P");
        AppState.getInstance().setMemberTokenID(backend.store.newToken("M100001"));
        AppState.getInstance().setChatEnable(2);
        AppState.getInstance().mSocket = null;
        new PreferenceStore().put("ChatUrl", chat.url());
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        waitFor(() -> AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected());
        other = IO.socket(chat.url());
        for (String event : new String[]{"Receive", "bmCallEnd"}) {
            other.on(event, args -> otherGot.add(event + " " + args[0]));
        }
        other.connect();
        waitFor(other::connected);
        other.emit("Login", new JSONObject().put("userid", "M200001"));
    }

    @After
    public void stop() {
        // a window left open keeps its 15 s retry timer, which would fire into a later test
        for (ActivityController<SocketChatWindow> window : windows) {
            window.pause().stop().destroy();
        }
        other.disconnect();
        home.disConnectSocket(0);
        chat.stop();
        backend.stop();
        System.clearProperty("backend.host");
        ApiClient.reset();
    }

    @Test
    public void aMessageReachesTheOtherMemberAndTheReplyTheOpenChat() throws Exception {
        Intent open = new Intent(home, SocketChatWindow.class).putExtra("MemID", "M200001").putExtra("MemName", "Ravi Shankar");
        SocketChatWindow window = window(open);
        ((EditText) window.findViewById(R.id.chatsendmsg)).setText("Hello Ravi");
        window.findViewById(R.id.chatsendbutton).performClick();
        String got = otherGot.poll(10, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull("nothing reached M200001", got);
        assertTrue(got, got.startsWith("Receive") && got.contains("\"message\":\"Hello Ravi\"") && got.contains("\"SenderId\":\"M100001\""));

        other.emit("Send", new JSONObject().put("userid", "M200001").put("toid", "M100001").put("message", "Hi Asha").put("randomno", 1));
        waitFor(() -> {
            runServices();
            RetrivedMessage last = SocketChatWindow.chatMsgList.get(SocketChatWindow.chatMsgList.size() - 1);
            return "Hi Asha".equals(last.mssg) && last.mssgFrom == 1;
        });
        // the sent one was taken by the server: status 1 (sent) or better once M200001's side answered
        for (RetrivedMessage m : SocketChatWindow.chatMsgList) {
            if ("Hello Ravi".equals(m.mssg)) assertTrue(m.mssgStatus >= 1);
        }

        // the chat tab lists the conversation with the last message
        home.showTab(R.id.action_chat_tab, new Bundle());
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof ChatFragment
                && !((ChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container)).conversations.isEmpty());
        ChatFragment tab = (ChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertEquals("M200001", tab.conversations.get(0).MATRIID);
        assertEquals("Hi Asha", tab.conversations.get(0).MESSAGE);
    }

    @Test
    public void aMessageForAChatNotOpenIsNotifiedAndListedUnread() throws Exception {
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = false;
        other.emit("Send", new JSONObject().put("userid", "M200001").put("toid", "M100001").put("message", "Are you there?").put("randomno", 2));
        waitFor(() -> AppState.getInstance().MSGUNREADCOUNT.get("M200001") != null);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification("BMChatNotification", "M200001".hashCode()));
        home.showTab(R.id.action_chat_tab, new Bundle());
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof ChatFragment
                && !((ChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container)).conversations.isEmpty());
        ChatFragment tab = (ChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertEquals(1, tab.conversations.get(0).MSGUNREADCOUNT);
        assertEquals(1, tab.conversations.get(0).MSGFLAG);

        // selected and deleted, the conversation is gone from the list and from the server's
        tab.startSelection(0);
        tab.deleteText.performClick();
        assertTrue(tab.conversations.isEmpty());
        tab.loadConversations();
        waitFor(() -> tab.emptyText.getVisibility() == android.view.View.VISIBLE);
        assertTrue(tab.conversations.isEmpty());
    }

    @Test
    public void aMessageWrittenWhileDisconnectedIsSentOnReconnect() throws Exception {
        Intent open = new Intent(home, SocketChatWindow.class).putExtra("MemID", "M200001").putExtra("MemName", "Ravi Shankar");
        SocketChatWindow window = window(open);
        home.disConnectSocket(1);
        waitFor(() -> !AppState.getInstance().mSocket.connected());
        ((EditText) window.findViewById(R.id.chatsendmsg)).setText("Sent later");
        window.findViewById(R.id.chatsendbutton).performClick();
        assertNull(otherGot.poll(1, java.util.concurrent.TimeUnit.SECONDS));
        home.connectSocket();
        String got = null;
        for (long end = System.currentTimeMillis() + 10000; got == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            got = otherGot.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull("the queued message was not sent", got);
        assertTrue(got, got.contains("\"message\":\"Sent later\""));
    }

    @Test
    public void aFreeMembersFirstMessageOffersTheUpgradeAndIsNotSent() throws Exception {
        AppState.getInstance().setMemberType("F");
        Intent open = new Intent(home, SocketChatWindow.class).putExtra("MemID", "M200001").putExtra("MemName", "Ravi Shankar")
                .putExtra("FreeMemberChatTrail", 1);
        SocketChatWindow window = window(open);
        ((EditText) window.findViewById(R.id.chatsendmsg)).setText("Hello Ravi");
        window.findViewById(R.id.chatsendbutton).performClick();
        Intent promo = shadowOf(window).getNextStartedActivity();
        assertEquals(PaidPromoDialogActivity.class.getName(), promo.getComponent().getClassName());
        assertNull(otherGot.poll(2, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void aCallRingsIntoTheCallScreenAndADeclineReachesTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        other.emit("bmRtcCall", new JSONObject().put("uId", "M200001").put("pId", "M100001").put("rtcId", "room-1").put("sName", "Ravi Shankar").put("sImage", ""));
        Intent[] ring = new Intent[1];
        waitFor(() -> (ring[0] = shadowOf(app).getNextStartedActivity()) != null
                && InterMediateCallPermission.class.getName().equals(ring[0].getComponent().getClassName()));
        CallSignalMessage call = (CallSignalMessage) ring[0].getSerializableExtra("voiceCallObj");
        assertEquals("room-1", call.rtcId);

        // without the microphone permission it rings (the ringtone is a known sound); declining ends the call at the caller
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        InterMediateCallPermission gate = Robolectric.buildActivity(InterMediateCallPermission.class, ring[0]).setup().get();
        gate.callDecline();
        String got = otherGot.poll(10, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull("the decline did not reach the caller", got);
        assertTrue(got, got.startsWith("bmCallEnd") && got.contains("room-1"));

        // with it granted, the call screen opens at once
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InterMediateCallPermission answered = Robolectric.buildActivity(InterMediateCallPermission.class, ring[0]).setup().get();
        Intent screen = shadowOf(answered).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(1406, screen.getIntExtra("WebViewTymlivepe", 0));

        // the caller hangs up: the call screen closes
        WebViewActivity inCall = Robolectric.buildActivity(WebViewActivity.class, screen).setup().get();
        other.emit("bmCallEnd", new JSONObject().put("uId", "M200001").put("pId", "M100001").put("rtcId", "room-1"));
        waitFor(inCall::isFinishing);
    }

    /** Opens a chat window; stop() closes it. */
    SocketChatWindow window(Intent open) {
        windows.add(Robolectric.buildActivity(SocketChatWindow.class, open).setup());
        return windows.get(windows.size() - 1).get();
    }

    /** Runs the socket service for each intent the socket listener started it with. */
    static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(SocketIntentService.class, intent).create().get().onHandleIntent(intent);
        }
    }

    /** Runs the main looper (and the socket service) until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            runServices();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
