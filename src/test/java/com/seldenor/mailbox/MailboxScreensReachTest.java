package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.PopupHighlightPager;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.quickresponse.quick_response_main;
import com.seldenor.viewprofile.reply_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import backend.Store;

/**
 * The pending highlights' card and a mailbox row show their details and buttons on
 * Robolectric's default screen or within a scroller (StartApp.assertReachable). The
 * declined tab's assist promotion and a conversation's header show their words where they are
 * tapped (StartApp.assertTappable). On a phone of 360 x 740 dp, reached by touch: the
 * dashboard's awaiting card, the quick response's card, the conversation's retry and the filter's
 * Apply.
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxScreensReachTest {
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theHighlightCardShowsTheMemberAndItsActions() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        StartApp.login("M100001", "rose123");
        // the notification of a push of type 58 opens HomeScreen, which opens the pager
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class).putExtra("FromPushnotification", true)
                .putExtra("messageType", 58).putExtra("PENDINGHIGHLIGHT", "PENDINGHIGHLIGHT").putExtra("Landing", 1);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, push).setup().get();
        PopupHighlightPager pager = Robolectric.buildActivity(PopupHighlightPager.class, shadowOf(home).getNextStartedActivity()).setup().get();
        MailboxBackend.waitFor(() -> pager.inboxdata.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertReachable(pager.findViewById(R.id.memberBasicDetails), pager.findViewById(R.id.unified_secondary_action),
                pager.findViewById(R.id.unified_primary_action));
        StartApp.assertTappable(pager.findViewById(R.id.close_activity)); // its close shows
        // the suggestion's Yes and No belong to the other mode (FROMHIGHLIGHTTYPE 2)
        assertFalse(pager.findViewById(R.id.yesBtn).isShown());
    }

    @Test
    public void anAcceptedRowShowsItsMessagePreviewAndProfile() throws Exception {
        Store.Interest accepted = backend.server.store.addInterest("M200001", "M100001");
        accepted.status = 1;
        accepted.message = "Hello Asha, I am Ravi from Chennai and would like to know you better.";
        backend.server.store.addInterest("M200001", "M100001");
        backend.pendingTab("M100001", "rose123");
        backend.home.mail_box_fragment.unified_tabs.getTabAt(1).select();
        Unified_frag_for_list page = backend.page("01");
        // laid out again on the screen (page() lays the list out at 480 x 800)
        page.mRecyclerView.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the list takes the page's height: the try-again views show only with their layout
        assertEquals(page.getView().getHeight(), page.mRecyclerView.getHeight());
        View row = MailboxBackend.lastRow(page);
        StartApp.assertReachable(row.findViewById(R.id.messge_rec_text), row.findViewById(R.id.Unified_SingleProfile),
                row.findViewById(R.id.unified_primary_action));
    }

    @Test
    public void theDeclinedTabsAssistPromotionSaysItsCall() throws Exception {
        backend.server.store.addInterest("M200001", "M100001").message = "Hello Asha";
        backend.server.store.addInterest("M200003", "M100001").status = 2;
        backend.pendingTab("M100001", "rose123");
        backend.home.mail_box_fragment.unified_tabs.getTabAt(2).select();
        Unified_frag_for_list page = backend.page("02");
        // laid out again on the screen (page() lays the list out at 480 x 800)
        page.mRecyclerView.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StartApp.assertTappable(page.mRecyclerView.findViewById(R.id.inbox_dec_assist_lay));
    }

    @Test
    public void theConversationsHeaderShowsTheMemberWhereItOpensTheProfile() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        backend.server.store.addInterest("M200001", "M100001").message = "Are you there?";
        Unified_frag_for_list pending = backend.pendingTab("M100001", "rose123");
        MailboxBackend.lastRow(pending).findViewById(R.id.unified_pending_action_txt).performClick();
        UniMoreConversationActivity conversation = Robolectric.buildActivity(UniMoreConversationActivity.class,
                backend.started(UniMoreConversationActivity.class)).setup().get();
        MailboxBackend.waitFor(() -> conversation.mAdapter != null && conversation.mAdapter.getItemCount() == 2);
        StartApp.assertTappable(conversation.chat_linear);
        conversation.chat_linear.performClick();
        assertEquals("M200001", ((ViewProfileIntentData) shadowOf(conversation).getNextStartedActivity()
                .getBundleExtra("vpdetails").getParcelable("parcelVpData")).MatriId);
    }

    /** Divya (M100002) logs in and taps the Mailbox tab: its pending list, once it shows a row. */
    private Unified_frag_for_list mailboxByTouch() throws Exception {
        HomeScreen home = backend.home = StartApp.login("M100002", "lotus456");
        home.findViewById(R.id.action_mailbox_tab).performClick();
        MailboxBackend.waitFor(() -> home.mail_box_fragment != null && home.mail_box_fragment.isResumed()
                && MailboxBackend.pendingList(home.mail_box_fragment) != null
                && !MailboxBackend.pendingList(home.mail_box_fragment).UnifiedDataset.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return MailboxBackend.pendingList(home.mail_box_fragment);
    }

    /**
     * The highlights header's quick response shows the interest's card once the interests come
     * after the screen was laid out, as on a phone: opened offline, it shows the card after Reload.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theQuickResponseShowsTheInterestsCardOnceTheyCome() throws Exception {
        backend.server.store.addInterest("M200001", "M100002");
        mailboxByTouch().mRecyclerView.getChildAt(0).performClick();
        Intent open = backend.started(quick_response_main.class);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        quick_response_main quick = Robolectric.buildActivity(quick_response_main.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(network).setActiveNetworkInfo(online);
        java.lang.reflect.Field lastTap = Constants.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        quick.quick_response_reload_btn.performClick();
        MailboxBackend.waitFor(() -> quick.quickresponse_data.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("cards shown", 1, quick.quickswipeStack.getChildCount());
        View card = quick.quickswipeStack.getTopView();
        StartApp.assertReachable(card.findViewById(R.id.memberName), card.findViewById(R.id.comContent));
    }

    /** A conversation opened offline offers its retry, which shows its words where it is tapped. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void anOfflineConversationShowsItsRetry() throws Exception {
        backend.server.store.addInterest("M200001", "M100002");
        backend.server.store.addInterest("M200001", "M100002").message = "Are you there?";
        Unified_frag_for_list pending = mailboxByTouch();
        MailboxBackend.lastRow(pending).findViewById(R.id.unified_pending_action_txt).performClick();
        Intent open = backend.started(UniMoreConversationActivity.class);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        UniMoreConversationActivity conversation = Robolectric.buildActivity(UniMoreConversationActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(conversation.try_again_layout);
    }

    /** The mailbox filter's Apply shows its word where it is tapped. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theMailboxFilterShowsItsApply() throws Exception {
        backend.server.store.addInterest("M200001", "M100002");
        mailboxByTouch();
        backend.home.mail_box_fragment.onOptionsItemSelected(new RoboMenuItem(R.id.unified_filter_menu));
        shadowOf(Looper.getMainLooper()).idle();
        // the drawer the filter opens, its slide done (it settles only while drawn)
        backend.home.drawerLayout.openDrawer(backend.home.findViewById(R.id.refine_right_menu_frame), false);
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(backend.home.findViewById(R.id.ApplyFilter));
    }

    /**
     * A row's actions stand side by side in their bar, and a long press marks the row: its
     * overlays cover the row and its bar (they were 0 px beside the views they cover).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aLongPressedRowShowsItIsMarked() throws Exception {
        backend.server.store.addInterest("M200001", "M100002");
        Unified_frag_for_list pending = mailboxByTouch();
        View row = MailboxBackend.lastRow(pending);
        View accept = row.findViewById(R.id.unified_primary_action);
        View decline = row.findViewById(R.id.unified_secondary_action);
        StartApp.assertTappable(accept, decline);
        assertEquals("the actions share a line", accept.getTop(), decline.getTop());
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 4f;
        long now = android.os.SystemClock.uptimeMillis();
        pending.mRecyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pending.mRecyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("rows marked", 1, pending.mAdapter.getSelection().size());
        View marked = MailboxBackend.lastRow(pending);
        StartApp.assertReachable(marked.findViewById(R.id.overlaylayout), marked.findViewById(R.id.overlaylayout_action));
        assertEquals(marked.findViewById(R.id.secondLinearLyt).getHeight(), marked.findViewById(R.id.overlaylayout).getHeight());
        assertEquals(marked.findViewById(R.id.primary_secondary_action_layout).getHeight(),
                marked.findViewById(R.id.overlaylayout_action).getHeight());
    }

    /**
     * A conversation opened from a Mailbox row shows its toolbar at the top, above the member's
     * header and the thread (it lay at the bottom, under the header).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theConversationsToolbarTopsTheScreen() throws Exception {
        backend.server.store.addInterest("M200001", "M100002");
        backend.server.store.addInterest("M200001", "M100002").message = "Are you there?";
        MailboxBackend.lastRow(mailboxByTouch()).findViewById(R.id.unified_pending_action_txt).performClick();
        UniMoreConversationActivity conversation = Robolectric.buildActivity(UniMoreConversationActivity.class,
                backend.started(UniMoreConversationActivity.class)).setup().get();
        MailboxBackend.waitFor(() -> conversation.mAdapter != null && conversation.mAdapter.getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = conversation.findViewById(R.id.unified_threaded_toolbar);
        StartApp.assertReachable(toolbar, conversation.chat_linear);
        assertEquals("the toolbar tops the screen", 0, toolbar.getTop());
        assertTrue("the header under the toolbar", conversation.chat_linear.getTop() >= toolbar.getBottom());
    }

    /**
     * A message row's Reply opens the reply form: "Your reply" and the sent text show only once the
     * reply is sent, in place of the editor (they stood loose beside the empty containers the code
     * shows and hides, and the editor stayed after sending).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theReplyFormGivesWayToTheSentReply() throws Exception {
        backend.server.store.addInterest("M200001", "M100002").message = "Hello Divya";
        Unified_frag_for_list pending = mailboxByTouch();
        // the device details the session's first RequestParamsBuilder fills in
        com.seldenor.AppState.getInstance().DeviceDetail = com.seldenor.common.Config.getInstance()
                .bmUrlEncode(com.seldenor.common.Config.getInstance().getDeviceId(RuntimeEnvironment.getApplication()));
        MailboxBackend.lastRow(pending).findViewById(R.id.unified_primary_action).performClick();
        reply_activity reply = Robolectric.buildActivity(reply_activity.class, backend.started(reply_activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText editor = reply.findViewById(R.id.new_viewcmmn_msg_det);
        StartApp.assertTappable(editor, reply.findViewById(R.id.new_vcmmn_reply));
        assertFalse("no sent reply yet", reply.findViewById(R.id.new_reply_txt_result).isShown());
        editor.setText("Hello Ravi");
        reply.findViewById(R.id.new_vcmmn_reply).performClick();
        TextView sent = reply.findViewById(R.id.unified_after_reply);
        MailboxBackend.waitFor(() -> "Hello Ravi".contentEquals(sent.getText()));
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertReachable(reply.findViewById(R.id.new_reply_txt_result), sent);
        assertFalse("the editor gives way", editor.isShown());
    }

    /**
     * The quick response opened online shows its card and no Reload (it showed at all times), and
     * the card shows its Decline and Accept side by side in its action bar bottomAction, the bar
     * the code makes catch the taps between them (it stood 0 px tall below the two words stacked
     * loose on the card).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theQuickResponsesCardShowsItsActionsSideBySideInItsBarAndNoReloadWhileOnline() throws Exception {
        backend.server.store.addInterest("M200001", "M100002");
        mailboxByTouch().mRecyclerView.getChildAt(0).performClick();
        quick_response_main quick = Robolectric.buildActivity(quick_response_main.class,
                backend.started(quick_response_main.class)).setup().get();
        MailboxBackend.waitFor(() -> quick.quickresponse_data.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View card = quick.quickswipeStack.getTopView();
        StartApp.assertReachable(card.findViewById(R.id.memberName));
        assertFalse("no Reload while online", quick.quick_response_reload_btn.isShown());
        View bar = card.findViewById(R.id.bottomAction);
        View decline = card.findViewById(R.id.quick_secondary_action);
        View accept = card.findViewById(R.id.quick_primary_action);
        StartApp.assertReachable(bar);
        StartApp.assertTappable(decline, accept);
        android.graphics.Rect barAt = StartApp.where(bar), declineAt = StartApp.where(decline), acceptAt = StartApp.where(accept);
        assertEquals("Decline and Accept on one row", declineAt.top, acceptAt.top);
        assertTrue("Accept right of Decline", acceptAt.left >= declineAt.right);
        assertTrue("the actions within their bar", declineAt.top >= barAt.top && acceptAt.bottom <= barAt.bottom);
    }
}
