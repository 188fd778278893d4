/*
 * Exercises the interest screen, the accept dialog opened from a mailbox row and the profile
 * analyzer against a MailboxBackend that each test starts and stops. A test logs a member in
 * through the backend, builds the screen with Robolectric, taps a control and polls with
 * MailboxBackend.waitFor until the screen finishes or shows an error. Outcomes are read from the
 * result code and intent, or by logging in as the other member and fetching an inbox tab through
 * inbox. In the accept test, tab 1270 holds the pending interest and tab 1271 holds it once
 * accepted.
 */
package com.seldenor.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.editprof.ProfileAnalyzer;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.model.SearchResults;
import app.prefs.PreferenceStore;

/**
 * Send an interest and act on one communication (from its mailbox row); the
 * profile analyzer the declined tab offers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationScreensTest {
    /**
     * JUnit creates a new test instance per test method, so every test gets its own backend.
     */
    private final MailboxBackend backend = new MailboxBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        // Written to the default store before every test, so each screen starts from the same
        // member status.
        new PreferenceStore().put("Member_Status", 0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Builds an intent carrying the MatriId and Member_Name extras the screens read.
     */
    private Intent to(Class<?> screen, String matriId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("MatriId", matriId);
        intent.putExtra("Member_Name", name);
        return intent;
    }

    /**
     * The tab number goes into the request URL and is also passed as send's second argument.
     */
    private SearchResults inbox(int tab) {
        return backend.send(backend.api().appinboxui(MailboxBackend.prefix(),
                MailboxBackend.url(tab, "1", "16", "", "", "0", "1", "")), tab, SearchResults.class);
    }

    @Test
    public void interestSentFromTheScreenReachesTheOtherMembersInbox() {
        backend.login("M200001", "M", "F");
        EIActivity screen = Robolectric.buildActivity(EIActivity.class, to(EIActivity.class, "M100001", "Asha Kumar")).setup().get();
        screen.findViewById(R.id.ei_send).performClick();
        // The screen finishing means the send went through and a result was set.
        MailboxBackend.waitFor(screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        // Result code 17 is what the interest screen returns after a successful send.
        assertEquals(17, shadow.getResultCode());
        assertEquals("Interest sent", shadow.getResultIntent().getStringExtra("ComActionHeading"));

        // sent again: the server's refusal shows on the screen, which stays open
        EIActivity again = Robolectric.buildActivity(EIActivity.class, to(EIActivity.class, "M100001", "Asha Kumar")).setup().get();
        // A second send to the same member is refused by the server.
        again.findViewById(R.id.ei_send).performClick();
        TextView error = again.findViewById(R.id.ei_error);
        MailboxBackend.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("You have already sent interest to this member.", error.getText().toString());

        // Switches to the recipient so the inbox below is hers.
        backend.login("M100001", "F", "P");
        SearchResults pending = inbox(1270);
        // There is exactly one pending row, because the second send was refused.
        assertEquals(1, pending.TOTALREC);
        assertEquals("M200001", pending.RECORDLIST.get(0).PROFILE.MATRIID);
        // The row's primary action has ID 7.
        assertEquals(7, pending.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID);
    }

    @Test
    public void acceptingAnInterestFromItsMailboxRowMovesItToAccepted() throws Exception {
        // Seeds the interest directly in the backend's store, without going through the app.
        backend.server.store.addInterest("M200001", "M100001");
        MailboxBackend.lastRow(backend.pendingTab("M100001", "rose123")).findViewById(R.id.unified_primary_action).performClick();
        // started returns the intent that was launched for the dialog class.
        Intent intent = backend.started(ViewCmmnDialogActivity.class);
        ViewCmmnDialogActivity dialog = Robolectric.buildActivity(ViewCmmnDialogActivity.class, intent).setup().get();
        assertEquals("Accept Ravi Shankar's interest?", ((TextView) dialog.findViewById(R.id.vcd_title)).getText().toString());
        dialog.findViewById(R.id.vcd_confirm).performClick();
        MailboxBackend.waitFor(dialog::isFinishing);
        // The dialog's result carries code 7, the Accepted tag and the new primary action ID 30.
        assertEquals(7, shadowOf(dialog).getResultCode());
        assertEquals("Accepted", shadowOf(dialog).getResultIntent().getStringExtra("ComActionTag"));
        assertEquals(30, shadowOf(dialog).getResultIntent().getIntExtra("PrimaryId", 0));

        // The interest left tab 1270 and now counts in 1271.
        assertEquals(0, inbox(1270).TOTALREC);
        assertEquals(1, inbox(1271).TOTALREC);

        // nothing left to accept: the server's message shows and the dialog stays
        ViewCmmnDialogActivity twice = Robolectric.buildActivity(ViewCmmnDialogActivity.class, intent).setup().get();
        twice.findViewById(R.id.vcd_confirm).performClick();
        TextView error = twice.findViewById(R.id.vcd_error);
        MailboxBackend.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(error.getText().toString().startsWith("There is no pending interest"));
    }

    @Test
    public void theProfileAnalyzerSendsAMemberWithoutPhotosToAddThem() {
        backend.login("M100003", "F", "F");
        // Forces the photo count to zero so the analyzer shows the missing-photo line.
        com.seldenor.AppState.getInstance().total_photo_count = 0;
        ProfileAnalyzer analyzer = Robolectric.buildActivity(ProfileAnalyzer.class).setup().get();
        assertEquals(analyzer.getString(R.string.analyzer_photo_missing), ((TextView) analyzer.findViewById(R.id.analyzer_photo)).getText().toString());
        analyzer.findViewById(R.id.analyzer_add_photo).performClick();
        // The started screen is compared by class name.
        assertEquals("com.seldenor.photo.AddPhotoScreen", shadowOf(analyzer).getNextStartedActivity().getComponent().getClassName());
    }
}
