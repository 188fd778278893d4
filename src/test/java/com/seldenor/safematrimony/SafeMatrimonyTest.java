package com.seldenor.safematrimony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.seldenor.R;
import com.seldenor.upgrade.PaymentTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.ServicesEndpoints;

/** Safe matrimony (job 14.4): a fraud report in place; report abuse about a member (job 14.5). */
@RunWith(RobolectricTestRunner.class)
public class SafeMatrimonyTest extends PaymentTestBase {

    @Test
    public void fraudReportNeedsAMessageThenIsSent() throws Exception {
        final SafeMatrimonyActivity screen = Robolectric.buildActivity(SafeMatrimonyActivity.class).setup().get();
        screen.findViewById(R.id.linear_contact_reportus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText comments = dialog.findViewById(R.id.editText_comments);
        dialog.findViewById(R.id.btn_reportfraud).performClick();
        assertEquals("Enter your message", comments.getError().toString());
        ((EditText) dialog.findViewById(R.id.editText_matriid)).setText("M200001");
        comments.setText("asked me for money");
        dialog.findViewById(R.id.btn_reportfraud).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(screen::isFinishing);
        ServicesEndpoints.Report report = server.services.reports.get(0);
        assertEquals("M100002", report.matriId);
        assertEquals("M200001", report.reportOn);
        assertEquals("asked me for money", report.fields.get("Comments"));
    }

    @Test
    public void reportAbuseOpensForTheProfilesMember() throws Exception {
        SafeMatrimonyActivity safe = Robolectric.buildActivity(SafeMatrimonyActivity.class,
                new Intent().putExtra("FRM_VIEWPROFILE_MATRIID", "M200001")).setup().get();
        safe.findViewById(R.id.rel_reportabuse).performClick();
        Intent next = shadowOf(safe).getNextStartedActivity();
        assertEquals(ReportAbuseActivity.class.getName(), next.getComponent().getClassName());
        final ReportAbuseActivity abuse = Robolectric.buildActivity(ReportAbuseActivity.class, next).setup().get();
        assertEquals("M200001", abuse.editText_matriid.getText().toString());
        assertFalse(abuse.editText_matriid.isEnabled());
        abuse.reason_spinner.setSelection(1);
        abuse.editText_comments.setText("photos are of someone else");
        abuse.findViewById(R.id.btn_reportabuse).performClick();
        waitFor(abuse::isFinishing);
        ServicesEndpoints.Report report = server.services.reports.get(0);
        assertEquals("M200001", report.reportOn);
        assertEquals("Fake profile or wrong details: photos are of someone else", report.fields.get("Comments"));
    }

    @Test
    public void reportAbuseWithoutAMemberOrAboutAnUnknownOneIsNotTaken() throws Exception {
        // a caller without a profile passes the text "null": the member fills the id in
        final ReportAbuseActivity abuse = Robolectric.buildActivity(ReportAbuseActivity.class,
                new Intent().putExtra("FRM_VIEWPROFILE_MATRIID", "null")).setup().get();
        assertEquals("", abuse.editText_matriid.getText().toString());
        abuse.editText_comments.setText("rude messages");
        abuse.findViewById(R.id.btn_reportabuse).performClick();
        assertEquals(abuse.getString(R.string.report_abuse_enter_id), abuse.editText_matriid.getError().toString());
        abuse.editText_matriid.setText("M999999");
        abuse.findViewById(R.id.btn_reportabuse).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(abuse.isFinishing());
        assertTrue(server.services.reports.isEmpty());
    }

    @Test
    public void fraudTipsAreListed() {
        SafeMatrimonyActivity safe = Robolectric.buildActivity(SafeMatrimonyActivity.class).setup().get();
        safe.findViewById(R.id.rel_identifyfraud).performClick();
        Intent next = shadowOf(safe).getNextStartedActivity();
        IdentifyFraudActivity tips = Robolectric.buildActivity(IdentifyFraudActivity.class, next).setup().get();
        String text = ((android.widget.TextView) tips.findViewById(R.id.fraud_tips)).getText().toString();
        assertTrue(text.startsWith("1. Never send money"));
    }
}
