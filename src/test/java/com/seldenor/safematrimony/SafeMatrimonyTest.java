/*
 * Robolectric tests for SafeMatrimonyActivity, using the server and waitFor inherited from
 * PaymentTestBase. One test fills in the fraud-report dialog and checks that an empty message is
 * refused, then that the sent report lands as the first FEEDBACK entry of M100002 in the server's
 * store. Another follows the fraud-tips and report-abuse rows, and checks that the profile's
 * member id passed in the intent extra reaches ReportAbuseActivity. The last opens the screen from
 * a profile's options menu, checks that its rows can be tapped and that the helpline row fires a
 * dial intent.
 */
package com.seldenor.safematrimony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.upgrade.PaymentTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Safe matrimony: a fraud report in place, the fraud tips, report abuse for the profile's member. */
@RunWith(RobolectricTestRunner.class)
public class SafeMatrimonyTest extends PaymentTestBase {

    @Test
    public void fraudReportNeedsAMessageThenIsSent() throws Exception {
        final SafeMatrimonyActivity screen = Robolectric.buildActivity(SafeMatrimonyActivity.class).setup().get();
        screen.findViewById(R.id.linear_contact_reportus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText comments = dialog.findViewById(R.id.editText_comments);
        // Sending with the comments empty must set an error on the comments field rather than
        // send.
        dialog.findViewById(R.id.btn_reportfraud).performClick();
        assertEquals("Enter your message", comments.getError().toString());
        ((EditText) dialog.findViewById(R.id.editText_matriid)).setText("M200001");
        comments.setText("asked me for money");
        dialog.findViewById(R.id.btn_reportfraud).performClick();
        // Moving the clock 600 ms lets delayed work after the send run, and then the test waits
        // until the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(screen::isFinishing);
        // The report is stored under M100002, not under the member it names, and REPORTON holds
        // the id typed into the dialog.
        JsonObject report = server.store.member("M100002").getAsJsonArray("FEEDBACK").get(0).getAsJsonObject();
        assertEquals("M200001", report.get("REPORTON").getAsString());
        assertEquals("asked me for money", report.get("COMMENTS").getAsString());
    }

    @Test
    public void tipsAndReportAbuseOpenFromTheScreen() {
        // FRM_VIEWPROFILE_MATRIID is the profile's member id, and the report-abuse row must pass
        // it on unchanged.
        SafeMatrimonyActivity safe = Robolectric.buildActivity(SafeMatrimonyActivity.class,
                new Intent().putExtra("FRM_VIEWPROFILE_MATRIID", "M200001")).setup().get();
        safe.findViewById(R.id.rel_identifyfraud).performClick();
        IdentifyFraudActivity tips = Robolectric.buildActivity(IdentifyFraudActivity.class,
                shadowOf(safe).getNextStartedActivity()).setup().get();
        String text = ((TextView) tips.findViewById(R.id.fraud_tips)).getText().toString();
        assertTrue(text, text.startsWith("1. Never send money"));
        safe.findViewById(R.id.rel_reportabuse).performClick();
        Intent abuse = shadowOf(safe).getNextStartedActivity();
        assertEquals(ReportAbuseActivity.class.getName(), abuse.getComponent().getClassName());
        assertEquals("M200001", abuse.getStringExtra("FRM_VIEWPROFILE_MATRIID"));
    }

    /** Opened from a profile's menu, the rows show their words (fraud tips, report abuse, the helpline, the fraud report); the helpline's dials it. */
    @Test
    public void itsRowsShowTheirWordsFromAProfilesMenu() throws Exception {
        // tab_selected is static, so it is reset before the profile opens to keep the state of an
        // earlier test out.
        HomeScreen.tab_selected = 0;
        ViewProfileFragment page = ViewProfileTest.open("M100002", "lotus456", null);
        // The menu click starts SafeMatrimonyActivity from the profile's activity, and that
        // started intent builds it.
        shadowOf(page.getActivity()).clickMenuItem(R.id.vp_safe_matrimony);
        SafeMatrimonyActivity safe = Robolectric.buildActivity(SafeMatrimonyActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        // Idling lets the rows lay out before assertTappable checks them.
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(safe.findViewById(R.id.rel_identifyfraud), safe.findViewById(R.id.rel_reportabuse),
                safe.findViewById(R.id.linear_contactphone), safe.findViewById(R.id.linear_contact_reportus));
        safe.findViewById(R.id.linear_contactphone).performClick();
        Intent dial = shadowOf(safe).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 00000 10001", dial.getData().toString());
    }
}
