/*
 * Robolectric tests that drive the app's real screens against the backend held by MailboxBackend.
 * Each test seeds the store, logs a member in through StartApp, waits on the main looper for
 * replies, and then asserts on views that it has measured and laid out. The before and after hooks
 * start the backend and stop it, then set the static pending filter back to "1" so one test's
 * filter cannot narrow the next test's list. The two chat tests also start a ChatServer, put its
 * url in the chat.url system property, and connect a second socket as the sender. Robolectric only
 * records started services, so runServices replays the queued SocketIntentService intents by
 * reflection.
 */
package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.modifiedunified.UnifiedHomeFragment;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.ChatFragment;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.socketchat.SocketIntentService;
import com.seldenor.viewprofile.DraftMsgActivity;
import com.seldenor.viewprofile.PMActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.model.CommunicationListResponse;
import app.prefs.PreferenceStore;

import backend.ChatEndpoints;
import backend.Store;
import chatserver.ChatServer;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The mailbox rows' conversation link, the mailbox filter, the chat tab's and
 * chat window's names and upgrade offer, the rows' times, the empty sent box and the
 * voice-call dialog's count.
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxFaultsTest {
    /**
     * JUnit makes a new test instance for each test method, so the server and HomeScreen held here
     * are never shared between tests.
     */
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        // Runs before each test; the tests then reach the seeded data through
        // backend.server.store.
        backend.start();
    }

    @After
    public void stop() {
        backend.stop();
        UnifiedHomeFragment.mPendingFilter = "1"; // an applied filter outlives the mailbox (a static)
    }

    /**
     * Position 1 of the navigation spinner is the sent box; the tests then wait on page "10", not
     * on a tab.
     */
    private void sentBox() {
        ((Spinner) backend.home.mail_box_fragment.mView.findViewById(R.id.spinner_nav)).setSelection(1);
    }

    @Test
    public void theMoreConversationsLinkOfAcceptedDeclinedAndSentRowsOpensTheConversation() throws Exception {
        // Seeds one row for each place the loop visits: M200001's interest with status 1 and
        // M200003's with status 2, both to M100001, plus M100001's own message to M200002 for the
        // sent box.
        Store store = backend.server.store;
        store.addInterest("M200001", "M100001").status = 1;
        store.addInterest("M200001", "M100001").message = "Hello Asha";
        store.addInterest("M200003", "M100001").status = 2;
        store.addInterest("M200003", "M100001").message = "Hello again";
        store.addInterest("M100001", "M200002").message = "Hi Arjun";
        store.addInterest("M100001", "M200002");
        backend.pendingTab("M100001", "rose123");
        // Each pair holds the page key to open and the member whose conversation that row's link
        // must start.
        String[][] rows = {{"01", "M200001"}, {"02", "M200003"}, {"10", "M200002"}};
        for (String[] row : rows) {
            // The sent box is reached through the spinner; for the other keys the key read as an
            // int is the tab index, so "02" selects tab 2.
            if (row[0].equals("10")) sentBox();
            else backend.home.mail_box_fragment.unified_tabs.getTabAt(Integer.parseInt(row[0])).select();
            // page() has already measured and laid out the list, so its last row exists as a child
            // view; lastRow steps past a possible highlights header at the top.
            MailboxBackend.lastRow(backend.page(row[0])).findViewById(R.id.unified_pending_action_txt).performClick();
            // started() drains HomeScreen's started activities until it finds this class, so a
            // first-time help screen started earlier does not fail the check.
            assertEquals(row[1], backend.started(UniMoreConversationActivity.class).getStringExtra("MatriId"));
        }
    }

    @Test
    public void theFilterOpensAndItsApplyNarrowsTheShowingList() throws Exception {
        // Two pending records from M200001, one of them with a message, so the list first holds 2
        // rows and ticking interests only should leave 1.
        backend.server.store.addInterest("M200001", "M100001");
        backend.server.store.addInterest("M200001", "M100001").message = "Hello Asha";
        backend.pendingTab("M100001", "rose123");
        HomeScreen home = backend.home;
        assertEquals(2, backend.page("00").UnifiedDataset.size());
        // Opens the drawer through the fragment's own menu handler; idling the looper lets the
        // drawer's list inflate before its rows are read.
        home.mail_box_fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.unified_filter_menu));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = home.findViewById(R.id.multi_list_view);
        // All off, interests on
        for (String option : new String[]{home.getString(R.string.all), home.getString(R.string.filter_interests)}) {
            shadowOf(Looper.getMainLooper()).idle();
            // The options list is measured and laid out on each pass because the previous click
            // may have rebound it; without a layout the RecyclerView has no child rows to click.
            options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            options.layout(0, 0, 480, 800);
            for (int i = 0; i < options.getChildCount(); i++) {
                // contentEquals compares the label with the TextView's CharSequence, whatever its
                // concrete type.
                if (option.contentEquals(((TextView) options.getChildAt(i).findViewById(R.id.multi_select_list_txt)).getText())) {
                    options.getChildAt(i).performClick();
                }
            }
        }
        // The page from before Apply is kept so the wait can tell the rebuilt page from the old
        // one, which still holds 2 rows.
        Unified_frag_for_list before = backend.page("00");
        home.findViewById(R.id.ApplyFilter).performClick();
        // until the new page shows the filter's reply
        MailboxBackend.waitFor(() -> backend.page("00") != before && backend.page("00").UnifiedDataset.size() == 1);
        assertEquals(1, backend.page("00").UnifiedDataset.size());
        // "12" is the interest row; the message row ("2") is the one the filter takes away.
        assertEquals("12", backend.page("00").UnifiedDataset.get(0).COMTYPE);
    }

    @Test
    public void theDeclinedTabStillOpensOnceItsTwoPromotionsWereUsed() throws Exception {
        // One pending interest, plus one from M200003 with status 2, which the declined tab "02"
        // must show.
        backend.server.store.addInterest("M200001", "M100001");
        backend.server.store.addInterest("M200003", "M100001").status = 2;
        backend.pendingTab("M100001", "rose123");
        // the member opened the profile analyzer and called the assist service from the tab before
        new PreferenceStore("RememberPassword").put(AppState.getInstance().GETPROFILEID + "_Profile_Analyzer", 1);
        new PreferenceStore("RememberPassword").put(AppState.getInstance().GETPROFILEID + "_Assist_decline_promo", 1);
        // Both promotion flags are already stored, yet selecting tab 2 must still reach a page
        // that shows the declined row.
        backend.home.mail_box_fragment.unified_tabs.getTabAt(2).select();
        Unified_frag_for_list declined = backend.page("02");
        assertEquals("M200003", declined.UnifiedDataset.get(0).PROFILE.MATRIID);
        // The row holds a primary action view, so it was bound with its action layout rather than
        // left without one.
        assertTrue(MailboxBackend.lastRow(declined).findViewById(R.id.unified_primary_action) != null);
    }

    @Test
    public void rowsShowTheirDayAndAnEmptySentBoxSaysItHasNone() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        // pendingTab returns only once the list has a row and has been laid out, so the row's time
        // can be read at once.
        Unified_frag_for_list pending = backend.pendingTab("M100001", "rose123");
        TextView time = MailboxBackend.lastRow(pending).findViewById(R.id.unified_sr_time);
        // The interest was added a moment ago, so its time reads "Today" rather than a date.
        assertEquals("Today", time.getText().toString());
        sentBox();
        // M100001 has sent nothing, so page "10" shows its try-again text; page() counts that as
        // ready because it waits for rows or for a visible try-again layout.
        assertEquals("No communication found." + backend.home.getString(R.string.sentbox_no_profile), backend.page("10").try_again_text_view.getText().toString());
    }

    @Test
    public void theChatTabAndWindowNameTheMemberAndOfferAPaidMemberNoUpgrade() throws Exception {
        ChatServer chat = ChatServer.start(0);
        System.setProperty("chat.url", chat.url());
        // Clearing the shared socket means the wait below succeeds only on a socket opened by this
        // login, not on one left by an earlier test.
        AppState.getInstance().mSocket = null;
        // The second socket sends as M200001; it is created before the try block so the finally
        // block can always disconnect it.
        Socket ravi = IO.socket(chat.url());
        ActivityController<SocketChatWindow> window = null;
        try {
            backend.home = StartApp.login("M100001", "rose123");
            MailboxBackend.waitFor(() -> AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected());
            ravi.connect();
            MailboxBackend.waitFor(ravi::connected);
            // The payload names the sender, the recipient and the text; the wait on chat.messages
            // confirms the server received it before the chat tab loads.
            ravi.emit("Send", new JSONObject().put("userid", "M200001").put("toid", "M100001").put("message", "Hi Asha").put("randomno", 1));
            MailboxBackend.waitFor(() -> !chat.messages.isEmpty());
            backend.home.bottomNavigation.setSelectedItemId(R.id.action_chat_tab);
            // The tab fills its list asynchronously, so the wait needs a non-empty conversations
            // list before NAME is read.
            MailboxBackend.waitFor(() -> backend.home.currentFragment instanceof ChatFragment && !((ChatFragment) backend.home.currentFragment).conversations.isEmpty());
            ChatFragment tab = (ChatFragment) backend.home.currentFragment;
            assertEquals("Ravi Shankar", tab.conversations.get(0).NAME);
            // the row's time: today's message shows its hour, not a date
            tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            tab.recyclerView.layout(0, 0, 480, 800);
            String time = ((TextView) tab.recyclerView.getChildAt(0).findViewById(R.id.buddy_time)).getText().toString();
            // Matches a 12-hour time such as 09:05 PM; the assertion message shows the actual text
            // if it fails.
            assertTrue(time, time.matches("\\d\\d:\\d\\d [AP]M"));

            // Clicking row 0 makes HomeScreen start SocketChatWindow; that intent is then built
            // into a real activity so its views can be inspected.
            tab.onItemClick(null, 0);
            window = Robolectric.buildActivity(SocketChatWindow.class, backend.started(SocketChatWindow.class)).setup();
            assertEquals("Ravi Shankar", ((TextView) window.get().findViewById(R.id.chat_name)).getText().toString());
            // The upgrade offer stays hidden in the window's header for the logged-in member.
            assertFalse(window.get().findViewById(R.id.chat_free_text).isShown());
            // the history comes through the socket service: Ravi's message, with no upgrade offer under it
            MailboxBackend.waitFor(() -> {
                runServices();
                return SocketChatWindow.chatLitView.getChildCount() > 0;
            });
            // The first history row, which the service delivered, also carries no visible upgrade
            // offer.
            assertFalse(SocketChatWindow.chatLitView.getChildAt(0).findViewById(R.id.chat_free_text).isShown());
        } finally {
            // Teardown runs in order: the window, then both sockets, then the server, and the
            // property last, so a failed assertion leaves nothing running.
            if (window != null) window.pause().stop().destroy();
            ravi.disconnect();
            backend.home.disConnectSocket(0);
            chat.stop();
            System.clearProperty("chat.url");
        }
    }

    /** Runs the chat events the socket handed to SocketIntentService (Robolectric only records a started service). */
    private static void runServices() {
        try {
            // onHandleIntent is found with getDeclaredMethod and made accessible so it can be
            // invoked from outside the service.
            java.lang.reflect.Method handle = SocketIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            // Each recorded start is taken once; getNextStartedService returns null when none
            // remain, which ends the loop, and each intent runs on a freshly created service.
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                handle.invoke(Robolectric.buildService(SocketIntentService.class, service).create().get(), service);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aChatWindowOpenedFromItsNotificationNamesTheSender() throws Exception {
        ChatServer chat = ChatServer.start(0);
        System.setProperty("chat.url", chat.url());
        AppState.getInstance().mSocket = null;
        Socket ravi = IO.socket(chat.url());
        ActivityController<SocketChatWindow> window = null;
        try {
            backend.home = StartApp.login("M100001", "rose123");
            MailboxBackend.waitFor(() -> AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected());
            ravi.connect();
            MailboxBackend.waitFor(ravi::connected);
            ravi.emit("Send", new JSONObject().put("userid", "M200001").put("toid", "M100001").put("message", "Hi Asha").put("randomno", 1));
            NotificationManager notifications = (NotificationManager) backend.home.getSystemService(Context.NOTIFICATION_SERVICE);
            MailboxBackend.waitFor(() -> {
                runServices();
                // The notification is looked up by the tag "BMChatNotification" and the sender
                // id's hashCode as its id, so the wait holds only once the service has posted for
                // M200001.
                return shadowOf(notifications).getNotification("BMChatNotification", "M200001".hashCode()) != null;
            });
            Notification push = shadowOf(notifications).getNotification("BMChatNotification", "M200001".hashCode());
            // getSavedIntent gives the intent wrapped in the notification's PendingIntent, so the
            // window opens as a tap on the notification would open it.
            window = Robolectric.buildActivity(SocketChatWindow.class, shadowOf(push.contentIntent).getSavedIntent()).setup();
            assertEquals("Ravi Shankar", ((TextView) window.get().findViewById(R.id.chat_name)).getText().toString());
        } finally {
            if (window != null) window.pause().stop().destroy();
            ravi.disconnect();
            backend.home.disConnectSocket(0);
            chat.stop();
            System.clearProperty("chat.url");
        }
    }

    @Test
    public void aSavedDraftShowsItsDay() throws Exception {
        // The home tab's matches must finish loading before ExpressInterestInvoke is called on the
        // first one; that call starts the compose screen that is built next.
        HomeScreen home = backend.home = StartApp.login("M200001", "oak123");
        home.changeMenu(R.id.action_home, 0);
        SearchResultFragment matches = (SearchResultFragment) home.currentFragment;
        MailboxBackend.waitFor(() -> matches.isResumed() && !matches.loading);
        matches.ExpressInterestInvoke(0, null, 0, AppState.getInstance().Basiclist);
        PMActivity compose = Robolectric.buildActivity(PMActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The draft is stored through the API, under request id 1316, before the drafts screen
        // opens, so its list loads with exactly this one draft.
        backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(), MailboxBackend.url("insertdraft", "My saved words", "Draft 1")), 1316, CommunicationListResponse.class);
        compose.findViewById(R.id.pm_drafts).performClick();
        DraftMsgActivity list = Robolectric.buildActivity(DraftMsgActivity.class, shadowOf(compose).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        // Waits until the adapter is set and the shared draft list holds the single draft.
        MailboxBackend.waitFor(() -> rows.getAdapter() != null && AppState.getInstance().draftbasiclist.size() == 1);
        // measure(0, 0) passes UNSPECIFIED specs (mode and size both 0), which lets the list size
        // itself before the layout call.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        String day = ((TextView) rows.getChildAt(0).findViewById(R.id.textdate)).getText().toString();
        // Only the yyyy-MM-dd prefix is compared with today, so any time shown after the date does
        // not matter.
        assertTrue(day, day.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void theVoiceCallDialogSaysHowManyCallsRemain() throws Exception {
        // she takes calls through the app and is online; he has a recent WebView and the microphone
        backend.server.store.member("M100001").addProperty("PRIVACY_PHONE", 5);
        backend.server.store.newToken("M100001");
        // A WebView package with a version name and an enabled ApplicationInfo is installed in the
        // shadow package manager, and RECORD_AUDIO is granted below it.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.230";
        webView.applicationInfo = new ApplicationInfo();
        webView.applicationInfo.packageName = webView.packageName;
        webView.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webView);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeScreen home = backend.home = StartApp.login("M200001", "oak123");
        home.changeMenu(R.id.action_home, 0);
        MailboxBackend.waitFor(() -> home.currentFragment instanceof SearchResultFragment && home.currentFragment.isResumed() && !((SearchResultFragment) home.currentFragment).loading
                && !AppState.getInstance().Basiclist.isEmpty());
        ((SearchResultFragment) home.currentFragment).ViewProfileCall(0, 0);
        // ViewProfileCall(0, 0) starts ViewProfilePagerActivity; its intent is built into an
        // activity, and that activity's profile fragment is then found by type.
        ViewProfilePagerActivity pager = Robolectric.buildActivity(ViewProfilePagerActivity.class, backend.started(ViewProfilePagerActivity.class)).setup().get();
        ViewProfileFragment[] page = new ViewProfileFragment[1];
        // The lambda stores the fragment it finds in page[0]; an array is used because a lambda
        // can only capture effectively final locals. The wait also needs loadingViewprofileSecs
        // above 0.
        MailboxBackend.waitFor(() -> (page[0] = (ViewProfileFragment) pager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ViewProfileFragment).findFirst().orElse(null)) != null && page[0].loadingViewprofileSecs > 0);
        // a tap a second after the last one (quicker ones count as one)
        java.lang.reflect.Field last = Constants.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting the private static lastClickTime to 0 and moving the clock on 2 s makes the tap
        // count as a new one.
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page[0].vp_phone_no.performClick();
        MailboxBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.call_her_btn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected text is built from the same string resources and the server's CALL_LIMIT
        // less one; with a limit of 10 the middle would read 9.
        assertEquals(pager.getString(R.string.contacts_remain) + " " + (ChatEndpoints.CALL_LIMIT - 1) + " \n" + pager.getString(R.string.phone_number_reduce),
                ((TextView) dialog.findViewById(R.id.remaining_count_txt)).getText().toString());
    }
}
