/*
 * Covers writing to a match from the matches list: the message screen, the reply screen that opens
 * when the card already holds a message, and the draft list either screen can open. Both helpers
 * log M200001 in through StartApp and switch HomeScreen to its home tab. They then wait for the
 * matches fragment to finish loading, call ExpressInterestInvoke on card 0 and build the activity
 * HomeScreen started. Tests change server behaviour by swapping an endpoint handler on
 * backend.server, then restoring or wrapping the original. Shared results are read from AppState
 * statics such as Basiclist, draftbasiclist and DraftSelected. Drafts are inserted straight
 * through draftinfoapi2 before the list opens.
 */
package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.viewprofile.DraftMsgActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.reply_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.model.CommunicationListResponse;
import app.model.SearchResults;
import app.prefs.PreferenceStore;
import backend.BackendServer;

/** Send a message and pick a draft from the message screen of a match's card. */
@RunWith(RobolectricTestRunner.class)
public class ComposeAndSearchTest {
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

    /** Ravi (M200001, paid) logs in, opens his matches and writes to the first card's member. */
    private PMActivity messageScreenOfHisMatch() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        home.changeMenu(R.id.action_home, 0);
        SearchResultFragment matches = (SearchResultFragment) home.currentFragment;
        // The matches fill in asynchronously, so card 0 only exists once the fragment is resumed
        // and loading has ended.
        MailboxBackend.waitFor(() -> matches.isResumed() && !matches.loading);
        // a paid member's interest button opens the message screen
        matches.ExpressInterestInvoke(0, null, 0, AppState.getInstance().Basiclist);
        return Robolectric.buildActivity(PMActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** As above, but his first match holds his earlier message: the reply screen opens for a new mail. */
    private ActivityController<reply_activity> replyScreenOfHisMatch() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        home.changeMenu(R.id.action_home, 0);
        SearchResultFragment matches = (SearchResultFragment) home.currentFragment;
        MailboxBackend.waitFor(() -> matches.isResumed() && !matches.loading);
        // A message on the first card makes the same call start reply_activity instead of
        // PMActivity.
        AppState.getInstance().Basiclist.get(0).COMM_MSG = "Hello Asha";
        matches.ExpressInterestInvoke(0, null, 0, AppState.getInstance().Basiclist);
        // Returns the controller, not the activity, so a test can drive the lifecycle.
        return Robolectric.buildActivity(reply_activity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Types the message and taps send (the first tap shows a hidden editor). */
    private static void send(reply_activity reply, String text) {
        EditText editor = reply.findViewById(R.id.new_viewcmmn_msg_det);
        // When the editor is already shown, one tap is enough and the second tap below sends.
        if (!editor.isShown()) {
            reply.findViewById(R.id.new_vcmmn_reply).performClick();
        }
        editor.setText(text);
        reply.findViewById(R.id.new_vcmmn_reply).performClick();
    }

    @Test
    public void aMailTheServerRefusedCanBeSentAgain() throws Exception {
        reply_activity reply = replyScreenOfHisMatch().get();
        // Keeps the real handler so it can be put back after the failure.
        BackendServer.Endpoint sendmail = backend.server.endpoint("sendmsgreply");
        // Every send now gets error 9 with a retry message.
        backend.server.add("sendmsgreply", request -> BackendServer.error(9, "Please try again later."));
        send(reply, "Hello again, Asha");
        // The progress bar going away marks the end of the failed request.
        MailboxBackend.waitFor(() -> reply.vcmn_progressBar.getVisibility() == View.GONE);
        // The button is enabled again, so the member can retry.
        assertTrue(reply.findViewById(R.id.new_vcmmn_reply).isEnabled());

        backend.server.add("sendmsgreply", sendmail);
        // The text is still in the editor, so a single tap resends it.
        reply.findViewById(R.id.new_vcmmn_reply).performClick();
        // backTOhome_withIntent is set once the mail is accepted by the server.
        MailboxBackend.waitFor(() -> reply.backTOhome_withIntent);
    }

    @Test
    public void aMailToTheFirstMatchMarksHisCard() throws Exception {
        reply_activity reply = replyScreenOfHisMatch().get();
        send(reply, "Hello again, Asha");
        MailboxBackend.waitFor(() -> reply.backTOhome_withIntent);
        // After the send, the first card's LASTCOMMUNICATION is 35.
        assertEquals(35, AppState.getInstance().Basiclist.get(0).LASTCOMMUNICATION);
    }

    @Test
    public void theTypedMailOutlivesASwitchToAnotherApp() throws Exception {
        ActivityController<reply_activity> screen = replyScreenOfHisMatch();
        EditText editor = screen.get().findViewById(R.id.new_viewcmmn_msg_det);
        editor.setText("Hello again, Asha");
        // A full pause, stop and restart cycle without recreating the activity, so the editor
        // reference stays the same view.
        screen.pause().stop().restart().start().resume();
        assertEquals("Hello again, Asha", editor.getText().toString());
    }

    @Test
    public void aDraftListLeftInSaveModeHandsTheNextPickBack() throws Exception {
        PMActivity compose = messageScreenOfHisMatch();
        // Inserts one draft straight through the API, so the list has exactly one row to pick.
        backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(), MailboxBackend.url("insertdraft", "My saved words", "Draft 1")),
                1316, CommunicationListResponse.class);
        // the reply screen at three drafts opened the list to save over one; he cancelled
        Intent save = new Intent(RuntimeEnvironment.getApplication(), DraftMsgActivity.class)
                .putExtra("mail_msg", "Newer words").putExtra("replysavedraft", true);
        // Cancels out of the list opened in save mode.
        Robolectric.buildActivity(DraftMsgActivity.class, save).setup().get().findViewById(R.id.cancel).performClick();

        compose.findViewById(R.id.pm_drafts).performClick();
        DraftMsgActivity list = Robolectric.buildActivity(DraftMsgActivity.class, shadowOf(compose).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        // Waits until the adapter exists and the draft list has been fetched into AppState.
        MailboxBackend.waitFor(() -> rows.getAdapter() != null && !AppState.getInstance().draftbasiclist.isEmpty());
        // Measuring and laying out by hand gives the RecyclerView child views; without a layout,
        // getChildAt(0) would find no row.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        // The list finishing after the pick shows it is in pick mode, not the save mode left over
        // from the cancelled list.
        assertTrue(list.isFinishing());
        assertEquals("My saved words", AppState.getInstance().DraftSelected);
    }

    @Test
    public void aDraftListClosedAndOpenedAgainShowsEachDraftOnce() throws Exception {
        PMActivity compose = messageScreenOfHisMatch();
        backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(), MailboxBackend.url("insertdraft", "My saved words", "Draft 1")),
                1316, CommunicationListResponse.class);
        // Counts how many times the draft list is fetched.
        java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();
        BackendServer.Endpoint drafts = backend.server.endpoint("draftinfocount");
        // Wraps the real handler: it counts each request, then answers as before.
        backend.server.add("draftinfocount", request -> {
            served.incrementAndGet();
            return drafts.handle(request);
        });
        compose.findViewById(R.id.pm_drafts).performClick();
        Robolectric.buildActivity(DraftMsgActivity.class, shadowOf(compose).getNextStartedActivity()).setup().get()
                .findViewById(R.id.cancel).performClick();
        compose.findViewById(R.id.pm_drafts).performClick();
        DraftMsgActivity list = Robolectric.buildActivity(DraftMsgActivity.class, shadowOf(compose).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        // Two fetches, one for each time the list was opened.
        MailboxBackend.waitFor(() -> rows.getAdapter() != null && served.get() == 2);
        // Waits half a second more so that a late, duplicated fill would show in the count.
        long settled = System.currentTimeMillis() + 500;
        MailboxBackend.waitFor(() -> System.currentTimeMillis() > settled);
        // The single inserted draft appears once, not once per fetch.
        assertEquals(1, AppState.getInstance().draftbasiclist.size());
    }

    @Test
    public void aMessageNeedsTextAndOnceSentReachesTheOtherMember() throws Exception {
        PMActivity screen = messageScreenOfHisMatch();
        // Sending with an empty message shows the error with no request.
        screen.findViewById(R.id.pm_send).performClick();
        TextView error = screen.findViewById(R.id.pm_error);
        assertEquals(screen.getString(R.string.pls_ent_msg), error.getText().toString());

        ((EditText) screen.findViewById(R.id.pm_message)).setText("Hello Asha, shall we talk?");
        screen.findViewById(R.id.pm_send).performClick();
        MailboxBackend.waitFor(screen::isFinishing);
        // Result code 30 means the message was sent.
        assertEquals(30, shadowOf(screen).getResultCode());

        // Logs in as the recipient to read her pending tab.
        backend.login("M100001", "F", "P");
        SearchResults pending = backend.send(backend.api().appinboxui(MailboxBackend.prefix(),
                MailboxBackend.url(1270, "1", "16", "", "", "0", "1", "")), 1270, SearchResults.class);
        assertEquals("Hello Asha, shall we talk?", pending.RECORDLIST.get(0).COMACTIONCONTENT);
    }

    @Test
    public void aDraftPickedInTheMessageScreenFillsTheMessage() throws Exception {
        PMActivity compose = messageScreenOfHisMatch();
        backend.send(backend.api().draftinfoapi2(MailboxBackend.prefix(), MailboxBackend.url("insertdraft", "My saved words", "Draft 1")),
                1316, CommunicationListResponse.class);
        compose.findViewById(R.id.pm_drafts).performClick();
        Intent drafts = shadowOf(compose).getNextStartedActivity();
        DraftMsgActivity list = Robolectric.buildActivity(DraftMsgActivity.class, drafts).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        // Waits until the single inserted draft has arrived.
        MailboxBackend.waitFor(() -> rows.getAdapter() != null && AppState.getInstance().draftbasiclist.size() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        // Picking a row stores its text in AppState.DraftSelected.
        assertEquals("My saved words", AppState.getInstance().DraftSelected);

        // Calling onResume directly runs the step that copies DraftSelected into the message box.
        compose.onResume();
        assertEquals("My saved words", ((EditText) compose.findViewById(R.id.pm_message)).getText().toString());
    }
}
