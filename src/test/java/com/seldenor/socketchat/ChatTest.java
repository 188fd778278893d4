package com.seldenor.socketchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.WebViewActivity;
import com.seldenor.chat.ChatBuddyActivity;
import com.seldenor.chat.ChatBuddyMainFrag;
import com.seldenor.chat.ChatBuddySubFrag;
import com.seldenor.chat.ChatChildClass;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.search.BlockListActivity;
import com.seldenor.search.IgnoreListActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.settings.AdvancedSettings;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.util.InterMediateCallPermission;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.gamooga.livechat.client.LiveChatActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.model.CallSignalMessage;
import backend.BackendServer;
import backend.ChatEndpoints;
import backend.MatchesEndpoints;
import chatserver.ChatServer;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Chat from the program's start: a member logs in through SplashScreen against the backend
 * stand-in, whose login turns chat on at the chat stand-in, and HomeScreen connects the socket. The
 * member chatted with or called is a second socket.io client of the same chat stand-in. The
 * chat tab's "members online" (buddy list), the chat tab, the chat window, a
 * call ringing in and the call screen, a call placed from a profile, live chat with support.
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
        backend = StartApp.startBackend();
        chat = ChatServer.start(0);
        System.setProperty("chat.url", chat.url());
        AppState.getInstance().mSocket = null;
    }

    @After
    public void stop() {
        // a window left open keeps its 15 s retry timer, which would fire into a later test
        for (ActivityController<SocketChatWindow> window : windows) {
            window.pause().stop().destroy();
        }
        if (other != null) other.disconnect();
        if (home != null) home.disConnectSocket(0);
        chat.stop();
        backend.stop();
        System.clearProperty("chat.url");
        ApiClient.reset();
    }

    /** The chat window's header (it opens the member's profile), Send and a message show where they are tapped. */
    @Test
    public void theChatWindowShowsItsHeaderSendAndMessages() throws Exception {
        login("M100001", "rose123", "M200001");
        chatTab();
        otherSends("Are you there?");
        waitFor(() -> AppState.getInstance().MSGUNREADCOUNT.get("M200001") != null);
        chatTab().onItemClick(null, 0);
        SocketChatWindow window = window(started(home, SocketChatWindow.class));
        waitFor(() -> window.chatLitView.getChildCount() > 0);
        View chatLinear = window.findViewById(R.id.chat_linear);
        StartApp.assertTappable(chatLinear, SocketChatWindow.chatsendbutton, window.chatLitView.getChildAt(0).findViewById(R.id.chatmsgcontainer));
        chatLinear.performClick();
        assertEquals("M200001", ((ViewProfileIntentData) started(window, ViewProfileActivity.class)
                .getBundleExtra("vpdetails").getParcelable("parcelVpData")).MatriId);
    }

    /** Logs me in from the start; partner is online (a session, and logged in to the chat stand-in). */
    HomeScreen login(String me, String password, String partner) throws Exception {
        backend.store.newToken(partner);
        home = StartApp.login(me, password);
        assertNotNull("not logged in", home);
        waitFor(() -> AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected());
        other = IO.socket(chat.url());
        for (String event : new String[]{"Receive", "bmRtcCall", "bmCallAnswer", "bmCallEnd"}) {
            other.on(event, args -> otherGot.add(event + " " + args[0]));
        }
        other.connect();
        waitFor(other::connected);
        other.emit("Login", new JSONObject().put("userid", partner));
        return home;
    }

    /** The chat tab, once its list has come. */
    ChatFragment chatTab() {
        // a tap on the tab already shown leaves it as it is: the member goes Home and back
        if (home.bottomNavigation.getSelectedItemId() == R.id.action_chat_tab) {
            home.bottomNavigation.setSelectedItemId(R.id.action_home);
        }
        home.bottomNavigation.setSelectedItemId(R.id.action_chat_tab);
        waitFor(() -> home.currentFragment instanceof ChatFragment && ((ChatFragment) home.currentFragment).adapter != null);
        ChatFragment tab = (ChatFragment) home.currentFragment;
        waitFor(() -> !tab.conversations.isEmpty() || tab.emptyText.getVisibility() == View.VISIBLE);
        return tab;
    }

    /** The activity of the given class that `from` started last. */
    static Intent started(Activity from, Class<?> wanted) {
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(wanted.getName())) found = next;
        }
        assertNotNull(wanted.getSimpleName() + " not started", found);
        return found;
    }

    void otherSends(String text) throws Exception {
        other.emit("Send", new JSONObject().put("userid", "M200001").put("toid", "M100001").put("message", text).put("randomno", text.hashCode()));
    }

    /** Ravi calls the member signed in; returns the ringing screen's intent the app starts. */
    Intent ringFromRavi(String member, String room) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        other.emit("bmRtcCall", new JSONObject().put("uId", "M200001").put("pId", member).put("rtcId", room).put("sName", "Ravi Shankar").put("sImage", ""));
        Intent[] ring = new Intent[1];
        waitFor(() -> (ring[0] = shadowOf(app).getNextStartedActivity()) != null
                && InterMediateCallPermission.class.getName().equals(ring[0].getComponent().getClassName()));
        return ring[0];
    }

    @Test
    public void aMessageIsNotifiedListedInTheChatTabAndAnsweredInItsWindow() throws Exception {
        login("M100001", "rose123", "M200001");
        assertEquals(View.VISIBLE, chatTab().emptyText.getVisibility());
        otherSends("Are you there?");
        waitFor(() -> AppState.getInstance().MSGUNREADCOUNT.get("M200001") != null);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification("BMChatNotification", "M200001".hashCode()));
        ChatFragment tab = chatTab();
        assertEquals("M200001", tab.conversations.get(0).MATRIID);
        assertEquals(1, tab.conversations.get(0).MSGUNREADCOUNT);

        // the row opens the chat; a message from it reaches the other member, whose reply shows in it
        tab.onItemClick(null, 0);
        SocketChatWindow window = window(started(home, SocketChatWindow.class));
        ((EditText) window.findViewById(R.id.chatsendmsg)).setText("Hello Ravi");
        window.findViewById(R.id.chatsendbutton).performClick();
        String got = otherGot.poll(10, TimeUnit.SECONDS);
        assertTrue(got, got.startsWith("Receive") && got.contains("\"message\":\"Hello Ravi\"") && got.contains("\"SenderId\":\"M100001\""));
        otherSends("Hi Asha");
        waitFor(() -> {
            RetrivedMessage last = SocketChatWindow.chatMsgList.get(SocketChatWindow.chatMsgList.size() - 1);
            return "Hi Asha".equals(last.mssg) && last.mssgFrom == 1;
        });
        for (RetrivedMessage m : SocketChatWindow.chatMsgList) {
            if ("Hello Ravi".equals(m.mssg)) assertTrue(m.mssgStatus >= 1);
        }

        // selected and deleted in the tab, the conversation is gone there and at the server
        tab.startSelection(0);
        tab.deleteText.performClick();
        assertTrue(tab.conversations.isEmpty());
        tab.loadConversations();
        waitFor(() -> tab.emptyText.getVisibility() == View.VISIBLE);
        assertTrue(tab.conversations.isEmpty());
    }

    @Test
    public void theBuddyListGroupsTheMembersOnlineAndOpensAChat() throws Exception {
        backend.store.newToken("M200002");
        backend.store.addInterest("M100001", "M200001");
        login("M100001", "rose123", "M200001");
        chatTab().getView().findViewById(R.id.chat_list_buddies).performClick();
        ChatBuddyActivity buddies = Robolectric.buildActivity(ChatBuddyActivity.class, started(home, ChatBuddyActivity.class)).setup().get();
        ChatBuddyMainFrag list = (ChatBuddyMainFrag) buddies.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        waitFor(() -> list.chatadapter != null);
        // shortlisted: none (its placeholder row); already contacted: Ravi; the rest: Arjun
        assertNull(((ChatChildClass) list.chatadapter.getChild(0, 0)).mId);
        assertEquals("Ravi Shankar", ((ChatChildClass) list.chatadapter.getChild(1, 0)).name);
        assertEquals("Arjun Reddy", ((ChatChildClass) list.chatadapter.getChild(2, 0)).name);

        // the group's "more": the whole group on its own page; back shows the groups again
        list.moreObj.get(1).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ChatBuddySubFrag more = (ChatBuddySubFrag) buddies.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        android.widget.ListView members = more.getView().findViewById(R.id.chat_sub_list);
        assertEquals(1, members.getAdapter().getCount());
        buddies.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ChatBuddyMainFrag again = (ChatBuddyMainFrag) buddies.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        waitFor(() -> again.chatadapter != null);

        // flat position 3: group 1's first member (group 0 and its placeholder, group 1 come before)
        again.elv.performItemClick(new View(buddies), 3, 0);
        Intent open = started(buddies, SocketChatWindow.class);
        assertEquals("M200001", open.getStringExtra("MemID"));
        SocketChatWindow window = window(open);
        ((EditText) window.findViewById(R.id.chatsendmsg)).setText("Hello from the list");
        window.findViewById(R.id.chatsendbutton).performClick();
        String got = otherGot.poll(10, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.contains("\"message\":\"Hello from the list\""));
    }

    @Test
    public void withNobodyOnlineTheBuddyListShowsTheServersMessage() throws Exception {
        login("M200002", "pine456", "M200003");
        chatTab().getView().findViewById(R.id.chat_list_buddies).performClick();
        ChatBuddyActivity buddies = Robolectric.buildActivity(ChatBuddyActivity.class, started(home, ChatBuddyActivity.class)).setup().get();
        ChatBuddyMainFrag list = (ChatBuddyMainFrag) buddies.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        waitFor(() -> list.TryAgain.getVisibility() == View.VISIBLE);
        assertEquals("No members are online to chat with now.", ((TextView) list.onlinemembers_view.findViewById(R.id.try_again_text_view1)).getText().toString());
    }

    /**
     * On a phone of 360 x 740 dp: the buddy list's notice lies in its retry, so "Please try
     * again later." does not stand above the list while it loads, and the no-one-online notice
     * shows where the retry is tapped.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theBuddyListsNoticeShowsOnlyWithItsRetry() throws Exception {
        login("M200002", "pine456", "M200003");
        chatTab().getView().findViewById(R.id.chat_list_buddies).performClick();
        ChatBuddyActivity buddies = Robolectric.buildActivity(ChatBuddyActivity.class, started(home, ChatBuddyActivity.class)).setup().get();
        ChatBuddyMainFrag list = (ChatBuddyMainFrag) buddies.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        assertFalse(list.try_again_text_view1.isShown());
        waitFor(() -> list.TryAgain.getVisibility() == View.VISIBLE);
        StartApp.assertTappable(list.TryAgain);
    }

    @Test
    public void aFreeMembersFirstMessageFromTheBuddyListOffersTheUpgradeAndIsNotSent() throws Exception {
        login("M200002", "pine456", "M100001");
        chatTab().getView().findViewById(R.id.chat_list_buddies).performClick();
        ChatBuddyActivity buddies = Robolectric.buildActivity(ChatBuddyActivity.class, started(home, ChatBuddyActivity.class)).setup().get();
        ChatBuddyMainFrag list = (ChatBuddyMainFrag) buddies.getSupportFragmentManager().findFragmentById(R.id.chat_frame);
        waitFor(() -> list.chatadapter != null);
        // M100001 is in the last group (the rest): groups 0 and 1 with their placeholders, then group 2
        list.elv.performItemClick(new View(buddies), 5, 0);
        Intent open = started(buddies, SocketChatWindow.class);
        assertEquals(1, open.getIntExtra("FreeMemberChatTrail", 0));
        SocketChatWindow window = window(open);
        ((EditText) window.findViewById(R.id.chatsendmsg)).setText("Hello Asha");
        window.findViewById(R.id.chatsendbutton).performClick();
        // the chat upgrade's popup shows its offer
        PaidPromoDialogActivity promo = Robolectric.buildActivity(PaidPromoDialogActivity.class, started(window, PaidPromoDialogActivity.class)).setup().get();
        StartApp.assertTappable(promo.findViewById(R.id.offer_layout1));
        assertNull(otherGot.poll(2, TimeUnit.SECONDS));
    }

    @Test
    public void aMessageWrittenWhileDisconnectedIsSentOnReconnect() throws Exception {
        login("M100001", "rose123", "M200001");
        otherSends("Hello?");
        waitFor(() -> AppState.getInstance().MSGUNREADCOUNT.get("M200001") != null);
        chatTab().onItemClick(null, 0);
        SocketChatWindow window = window(started(home, SocketChatWindow.class));
        home.disConnectSocket(1);
        waitFor(() -> !AppState.getInstance().mSocket.connected());
        ((EditText) window.findViewById(R.id.chatsendmsg)).setText("Sent later");
        window.findViewById(R.id.chatsendbutton).performClick();
        assertNull(otherGot.poll(1, TimeUnit.SECONDS));
        home.connectSocket();
        String got = null;
        for (long end = System.currentTimeMillis() + 10000; got == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            got = otherGot.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the queued message was not sent", got);
        assertTrue(got, got.contains("\"message\":\"Sent later\""));
    }

    @Test
    public void aCallRingsIntoTheCallScreenAndADeclineReachesTheCaller() throws Exception {
        login("M100001", "rose123", "M200001");
        Application app = RuntimeEnvironment.getApplication();
        Intent ring = ringFromRavi("M100001", "room-1");
        CallSignalMessage call = (CallSignalMessage) ring.getSerializableExtra("voiceCallObj");
        assertEquals("room-1", call.rtcId);

        // without the microphone permission it rings (the ringtone is a known sound); declining ends the call at the caller
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        InterMediateCallPermission gate = Robolectric.buildActivity(InterMediateCallPermission.class, ring).setup().get();
        gate.callDecline();
        String got = otherGot.poll(10, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("bmCallEnd") && got.contains("room-1"));

        // with it granted, the call screen opens at once
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InterMediateCallPermission answered = Robolectric.buildActivity(InterMediateCallPermission.class, ring).setup().get();
        Intent screen = started(answered, WebViewActivity.class);
        assertEquals(1406, screen.getIntExtra("WebViewTymlivepe", 0));

        // the call page answers (through its bridge): the answer reaches the caller; the caller hangs up: the call screen closes
        WebViewActivity inCall = Robolectric.buildActivity(WebViewActivity.class, screen).setup().get();
        callPage("sdp-answer", "answer");
        got = otherGot.poll(10, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("bmCallAnswer") && got.contains("room-1") && got.contains("sdp-answer"));
        other.emit("bmCallEnd", new JSONObject().put("uId", "M200001").put("pId", "M100001").put("rtcId", "room-1"));
        waitFor(inCall::isFinishing);
    }

    @Test
    public void aCallWhosePermissionRequestIsInterruptedKeepsRinging() throws Exception {
        login("M100001", "rose123", "M200001");
        Application app = RuntimeEnvironment.getApplication();
        Intent ring = ringFromRavi("M100001", "room-3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        InterMediateCallPermission gate = Robolectric.buildActivity(InterMediateCallPermission.class, ring).setup().get();
        // the microphone is asked for; the request is interrupted: Android answers with empty permissions and results
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(gate).getNextStartedActivity().getAction());
        gate.onRequestPermissionsResult(131, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.isFinishing());
    }

    /** Divya lets a call from Ravi through (microphone granted): the call page shows its decline, which ends the call at his side. */
    @Test
    public void anIncomingCallsPageShowsItsDecline() throws Exception {
        login("M100002", "lotus456", "M200001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent ring = ringFromRavi("M100002", "room-2");
        InterMediateCallPermission answered = Robolectric.buildActivity(InterMediateCallPermission.class, ring).setup().get();
        WebViewActivity inCall = Robolectric.buildActivity(WebViewActivity.class, started(answered, WebViewActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(inCall.findViewById(R.id.decline_btn));
        inCall.findViewById(R.id.decline_btn).performClick();
        String got = otherGot.poll(10, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("bmCallEnd") && got.contains("room-2"));
    }

    /**
     * M200001 logs in (partner: the member online besides her), opens his first match, M100001, who
     * takes calls through the app without showing her number; he has a recent WebView and the microphone.
     */
    ViewProfileFragment herProfile(String partner) throws Exception {
        backend.store.member("M100001").addProperty("PRIVACY_PHONE", 5);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.230";
        webView.applicationInfo = new ApplicationInfo();
        webView.applicationInfo.packageName = webView.packageName;
        webView.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(webView);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        login("M200001", "oak123", partner);
        home.changeMenu(R.id.action_home, 0);
        SearchResultFragment matches = (SearchResultFragment) home.currentFragment;
        waitFor(() -> !matches.loading && !AppState.getInstance().Basiclist.isEmpty());
        assertEquals("M100001", AppState.getInstance().Basiclist.get(0).MATRIID);
        matches.ViewProfileCall(0, 0);
        ViewProfilePagerActivity pager = Robolectric.buildActivity(ViewProfilePagerActivity.class, started(home, ViewProfilePagerActivity.class)).setup().get();
        ViewProfileFragment[] page = new ViewProfileFragment[1];
        waitFor(() -> (page[0] = (ViewProfileFragment) pager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ViewProfileFragment).findFirst().orElse(null)) != null && page[0].loadingViewprofileSecs > 0);
        return page[0];
    }

    /** What the call screen's WebRTC page (a device matter here) reports to it through its bridge. */
    static void callPage(String response, String key) throws Exception {
        Object bridge = shadowOf(WebViewActivity.mWebView).getJavascriptInterface("WebRtcWebResponse");
        java.lang.reflect.Method respond = bridge.getClass().getDeclaredMethod("WebrtcResponse", String.class, String.class, String.class);
        respond.setAccessible(true);
        respond.invoke(bridge, response, key, "");
    }

    /** Taps the profile's call button (a second after the last tap: quicker ones count as one) and returns the dialog it opens. */
    static Dialog call(ViewProfileFragment page, int button) throws Exception {
        java.lang.reflect.Field last = Constants.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog before = ShadowDialog.getLatestDialog();
        page.vp_phone_no.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(button) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCallPlacedFromAProfileRingsTheMemberAndHangsUp() throws Exception {
        ViewProfileFragment page = herProfile("M100001");
        // she is online: the voice-call dialog; its button opens the call screen
        call(page, R.id.call_her_btn).findViewById(R.id.call_her_btn).performClick();
        Intent screen = started(page.getActivity(), WebViewActivity.class);
        assertEquals(1406, screen.getIntExtra("WebViewTymlivepe", 0));
        assertEquals("M100001", screen.getStringExtra("EXTRA_RECEIVER_ID"));
        WebViewActivity inCall = Robolectric.buildActivity(WebViewActivity.class, screen).setup().get();

        // the call page's offer (the WebRTC page reports it through its bridge) rings her
        callPage("sdp-offer", "offer");
        String got = otherGot.poll(10, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("bmRtcCall") && got.contains(screen.getStringExtra("EXTRA_ROOMID")) && got.contains("\"uId\":\"M200001\""));

        // he hangs up: the call ends at her side and the screen closes
        inCall.findViewById(R.id.decline_btn).performClick();
        got = otherGot.poll(10, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("bmCallEnd") && got.contains(screen.getStringExtra("EXTRA_ROOMID")));
        assertTrue(inCall.isFinishing());
    }

    @Test
    public void offlineSheIsCalledThroughTheExchangeUntilTheCallsToHerAreUsed() throws Exception {
        ViewProfileFragment page = herProfile("M200003");
        for (int i = 0; i < ChatEndpoints.CALL_LIMIT; i++) {
            call(page, R.id.connect_her_btn).findViewById(R.id.connect_her_btn).performClick();
            waitFor(() -> "You will get a call shortly connecting you to the member.".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        // past the limit: the message dialog, whose button opens a personalised message to her
        Dialog message = call(page, R.id.content_txt);
        assertTrue(((TextView) message.findViewById(R.id.content_txt)).getText().toString().contains("3 times"));
        message.findViewById(R.id.call_her_btn).performClick();
        assertEquals("M100001", started(page.getActivity(), PMActivity.class).getStringExtra("MatriId"));
    }

    @Test
    public void liveChatWithSupportFromThePaymentPage() throws Exception {
        login("M100002", "lotus456", "M200001");
        home.drawerHeader.menuUpgradeBtn.performClick();
        UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, started(home, UpgradeMain.class)).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_pkg_list.getChildAt(0).findViewById(R.id.pkg_row_pay).performClick();
        PaymentOptions options = Robolectric.buildActivity(PaymentOptions.class, started(landing, PaymentOptions.class)).setup().get();
        // (the page and its card panel get the live chat ready as they open: type "0")
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(options).getNextStartedActivity() != null) ;
        options.findViewById(R.id.tv_chatnow).performClick();
        Intent live = started(options, LiveChatActivity.class);
        assertTrue(live.getStringExtra("source"), live.getStringExtra("type").matches("[12]"));
        assertEquals("M100002", live.getStringExtra("MatriId"));
    }

    /** Settings (left menu), advanced settings, a list's first row: the Matri ID of the profile it opens, null when none opens. */
    String profileFromList(int list, Class<? extends Activity> screen) throws Exception {
        home.onLeftMenuSelected(R.string.lp_lgout);
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class, started(home, SettingsFragment.class)).setup().get();
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = Robolectric.buildActivity(AdvancedSettings.class, started(settings, AdvancedSettings.class)).setup().get();
        advanced.findViewById(list).performClick();
        Activity rows = Robolectric.buildActivity(screen, started(advanced, screen)).setup().get();
        RecyclerView rowList = rows.findViewById(R.id.list_view_common);
        waitFor(() -> rowList.findViewHolderForAdapterPosition(0) != null);
        ViewProfileTest.tap(rowList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SingleProfile));
        Intent open = shadowOf(rows).getNextStartedActivity();
        if (open == null) return null;
        ActivityController<ViewProfilePagerActivity> pager = Robolectric.buildActivity(ViewProfilePagerActivity.class, open).setup();
        waitFor(() -> ViewProfileTest.shown(pager.get()) != null && ViewProfileTest.shown(pager.get()).vp_obj != null);
        String shown = ViewProfileTest.shown(pager.get()).profileMatriId;
        pager.pause().stop().destroy();
        return shown;
    }

    /** The rows open with no other tab shown first, and a selection in a chat window, once closed, leaves them opening. */
    @Test
    public void blockedAndIgnoredRowsOpenTheirProfilesRightAfterLoginAndAfterAChatSelection() throws Exception {
        MatchesEndpoints.add(backend.store.member("M100003"), "BLOCKEDIDS", "M200001");
        MatchesEndpoints.add(backend.store.member("M100003"), "IGNOREDIDS", "M200002");
        login("M100003", "fern789", "M200003");
        assertEquals("M200001", profileFromList(R.id.settings_blocked_profiles, BlockListActivity.class));
        assertEquals("M200002", profileFromList(R.id.settings_ignored_profiles, IgnoreListActivity.class));

        // John writes; she long-presses his message in its window, then closes the selection
        other.emit("Send", new JSONObject().put("userid", "M200003").put("toid", "M100003").put("message", "Hi Sara").put("randomno", 1));
        waitFor(() -> AppState.getInstance().MSGUNREADCOUNT.get("M200003") != null);
        chatTab().onItemClick(null, 0);
        window(started(home, SocketChatWindow.class));
        waitFor(() -> !SocketChatWindow.chatMsgList.isEmpty());
        RecyclerView messages = SocketChatWindow.chatLitView;
        messages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 480, 800);
        View message = messages.getChildAt(messages.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        messages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, message.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppState.getInstance().actionmode.finish();
        assertEquals("M200001", profileFromList(R.id.settings_blocked_profiles, BlockListActivity.class));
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
