/*
 * Checks replies and conversations opened from mailbox rows, push landings on the reply screen and
 * on HomeScreen, the highlight pager and MailboxUtil.callExpressSendMail, each against its own
 * MailboxBackend. Communications are seeded straight into the backend's store. messageFromRavi
 * adds an interest from M200001 to M100001 and sets its message text, so the pending row carries a
 * message. Results are confirmed on the server through thread, which fetches the threaded history
 * with one member. Other checks poll fields of the store's Interest objects or of the activities
 * with MailboxBackend.waitFor.
 */
package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.MailboxUtil;
import com.seldenor.PopupHighlightPager;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.reply_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.CommunicationHistoryResponse;
import app.prefs.PreferenceStore;
import backend.Store;

/**
 * Reply to a message, sharing the photos, and the conversation with one member,
 * both from their mailbox row; the highlighted communications pager a push opens, and
 * MailboxUtil's send entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * Each test instance gets its own backend, started in start and stopped in stop.
     */
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        new PreferenceStore().put("Member_Status", 0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void messageFromRavi(String text) {
        // Each call adds a separate interest to the store.
        Store.Interest message = backend.server.store.addInterest("M200001", "M100001");
        message.message = text;
    }

    /**
     * Fetches the logged-in member's threaded history with the member with, passing 1156 as send's
     * second argument.
     */
    private CommunicationHistoryResponse thread(String with) {
        return backend.send(backend.api().communicationhistory(MailboxBackend.prefix(),
                MailboxBackend.url("UnifiedInboxThreaded", with)), 1156, CommunicationHistoryResponse.class);
    }

    @Test
    public void aReplyFromTheMailboxRowGoesBackAndAnswersTheMessage() throws Exception {
        messageFromRavi("Hello Asha");
        Unified_frag_for_list pending = backend.pendingTab("M100001", "rose123");
        // the device details the session's first RequestParamsBuilder fills in
        com.seldenor.AppState.getInstance().DeviceDetail = Config.getInstance().bmUrlEncode(Config.getInstance().getDeviceId(RuntimeEnvironment.getApplication()));
        // A row holding a message opens the reply screen from its primary action.
        MailboxBackend.lastRow(pending).findViewById(R.id.unified_primary_action).performClick();
        reply_activity reply = Robolectric.buildActivity(reply_activity.class, backend.started(reply_activity.class)).setup().get();
        EditText editor = reply.findViewById(R.id.new_viewcmmn_msg_det);
        // The first tap only reveals a hidden editor.
        if (!editor.isShown()) {
            reply.findViewById(R.id.new_vcmmn_reply).performClick();
        }
        // The tap with an empty editor shows the empty-message error instead of sending.
        reply.findViewById(R.id.new_vcmmn_reply).performClick();
        assertEquals(reply.getString(R.string.pls_ent_msg), ((TextView) reply.findViewById(R.id.tv_vp_ei_pm_err_msg)).getText().toString());
        editor.setText("Hello Ravi");
        // Checking this box shares the replier's photos together with the reply.
        reply.grant_photo_access.setChecked(true);
        reply.findViewById(R.id.new_vcmmn_reply).performClick();
        TextView sent = reply.findViewById(R.id.unified_after_reply);
        // The sent text appears under the row once the reply is accepted.
        MailboxBackend.waitFor(() -> "Hello Ravi".contentEquals(sent.getText()));
        MailboxBackend.waitFor(() -> ShadowToast.showedToast("Ravi Shankar can now view your photos."));

        CommunicationHistoryResponse history = thread("M200001");
        // Two entries: the reply first, then the interest the reply marked Accepted.
        assertEquals(2, history.TOTALREC);
        assertEquals("Hello Ravi", history.RECORDLIST.get(0).COMACTIONCONTENT);
        assertEquals("Accepted", history.RECORDLIST.get(1).COMACTIONTAG);
    }

    @Test
    public void aMessagePushOpensTheReplyScreenWhichAcceptsTheMessage() {
        // The Interest is kept so its status can be polled later.
        Store.Interest message = backend.server.store.addInterest("M200001", "M100001");
        message.message = "Hello Asha";
        backend.login("M100001", "F", "P");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), reply_activity.class).putExtra("MatriId", "M200001")
                .putExtra("Member_Name", "Ravi Shankar").putExtra("FromPushnotification", true).putExtra("messageType", 1);
        // Only setup is needed; the accept fires on its own after the screen starts.
        Robolectric.buildActivity(reply_activity.class, push).setup();
        // the reply screen accepts the sender's message a second later (request 1306)
        MailboxBackend.waitFor(() -> message.status == 1);
    }

    @Test
    public void aMessagePushAfterTheSessionEndedOpensTheSplashScreenOnce() {
        backend.login("M100001", "F", "P");
        // An empty token makes the session look ended.
        com.seldenor.AppState.getInstance().setMemberTokenID("");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), reply_activity.class).putExtra("MatriId", "M200001")
                .putExtra("Member_Name", "Ravi Shankar").putExtra("FromPushnotification", true);
        // Only create runs, because the screen finishes during onCreate.
        reply_activity reply = Robolectric.buildActivity(reply_activity.class, push).create().get();
        assertTrue(reply.isFinishing());
        int splash = 0;
        // Drains every started intent and counts the splash starts; a duplicated start would count
        // 2.
        for (Intent next; (next = shadowOf(reply).getNextStartedActivity()) != null; ) {
            if (SplashScreen.class.getName().equals(next.getComponent().getClassName())) {
                splash++;
            }
        }
        assertEquals(1, splash);
    }

    @Test
    public void aMailboxRowOpensTheConversationWithEveryCommunicationWithTheMember() throws Exception {
        // Two interests: one plain and one carrying a message, so the conversation has 2 entries.
        backend.server.store.addInterest("M200001", "M100001");
        messageFromRavi("Are you there?");
        Unified_frag_for_list pending = backend.pendingTab("M100001", "rose123");
        MailboxBackend.lastRow(pending).findViewById(R.id.unified_pending_action_txt).performClick();
        UniMoreConversationActivity conversation = Robolectric.buildActivity(UniMoreConversationActivity.class,
                backend.started(UniMoreConversationActivity.class)).setup().get();
        MailboxBackend.waitFor(() -> conversation.mAdapter != null && conversation.mAdapter.getItemCount() == 2);
        assertEquals("Are you there?", UniMoreConversationActivity.unifyThreadArray.get(0).COMACTIONCONTENT);
        // COMTYPE 12 marks the plain interest.
        assertEquals("12", UniMoreConversationActivity.unifyThreadArray.get(1).COMTYPE); // the interest
    }

    @Test
    public void aPendingHighlightsPushOpensTheHighlightPager() throws Exception {
        backend.server.store.addInterest("M200001", "M100001");
        messageFromRavi("Hi");
        StartApp.login("M100001", "rose123");
        // the notification of a push of type 58 (Push_notification) opens HomeScreen with these
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class).putExtra("FromPushnotification", true)
                .putExtra("messageType", 58).putExtra("PENDINGHIGHLIGHT", "PENDINGHIGHLIGHT").putExtra("Landing", 1);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, push).setup().get();
        // HomeScreen starts the pager as soon as it handles the push.
        Intent intent = shadowOf(home).getNextStartedActivity();
        PopupHighlightPager pager = Robolectric.buildActivity(PopupHighlightPager.class, intent).setup().get();
        // the pager asks for interests and other requests (filter 3~13): the message stays out
        MailboxBackend.waitFor(() -> pager.inboxdata.size() == 1);
        assertEquals("12", pager.inboxdata.get(0).COMTYPE);

        // HomeScreen clears the push flag once it has handled the landing.
        assertFalse(HomeScreen.fromPushNotification);

        // the suggestions pager (nothing in the app opens this mode): the members Divya's
        // preferences admit (30-40) she has no contact with
        intent.putExtra("FROMHIGHLIGHTTYPE", 2);
        // M100002 has no contact with M200001, so that member can appear as a suggestion.
        backend.login("M100002", "F", "F");
        PopupHighlightPager forDivya = Robolectric.buildActivity(PopupHighlightPager.class, intent).setup().get();
        MailboxBackend.waitFor(() -> !forDivya.eisuggestiondata.isEmpty());
        assertEquals("M200001", forDivya.eisuggestiondata.get(0).MATRIID);
    }

    @Test
    public void theSendEntryOpensTheInterestScreenForFreeMembersAndTheMessageScreenForPaidOnes() {
        backend.login("M200001", "M", "F");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The null arguments are not needed for this entry point.
        MailboxUtil.getInstance().callExpressSendMail(host, null, "Asha Kumar", "M100001", null);
        Intent next = shadowOf(host).getNextStartedActivity();
        // For this login, the intent opens the interest screen and carries the target's MatriId.
        assertEquals(EIActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M100001", next.getStringExtra("MatriId"));

        // The same member logged in again as paid.
        backend.login("M200001", "M", "P");
        MailboxUtil.getInstance().callExpressSendMail(host, null, "Asha Kumar", "M100001", null);
        assertEquals(PMActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The paid path also sets draftprefill in AppState.
        assertTrue(com.seldenor.AppState.getInstance().draftprefill);
    }
}
