package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.PaymentEndpoints;

/** The older review page, its payment-mode tabs and the doorstep request. */
@RunWith(RobolectricTestRunner.class)
public class UpgradePaymentTest extends PaymentTestBase {

    @Test
    public void reviewThenPayByTabIncludingDoorstep() throws Exception {
        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, new Intent()).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_pkg_list.getChildAt(1).findViewById(R.id.pkg_row_pay).performClick();
        // The intent meant for PaymentOptions is the plan the review page is built on.
        Intent plan = started(landing, PaymentOptions.class);

        UpgradePayment review = Robolectric.buildActivity(UpgradePayment.class, plan).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Non-breaking spaces become plain ones and the ends are trimmed, so only the name's
        // letters are compared.
        assertEquals("DIAMOND", review.upgrade_pkg_name.getText().toString().replace('\u00a0', ' ').trim());
        assertEquals(android.view.View.GONE, review.upgrade_error_screen.getVisibility());
        review.findViewById(R.id.upgrade_crdt_card_txt_view_layout).performClick();
        Intent cards = started(review, PaymentCardMain.class);
        // The card row sends CRD_TYPE 1; a missing extra would read as 0.
        assertEquals(1, cards.getIntExtra("CRD_TYPE", 0));

        PaymentCardMain tabs = Robolectric.buildActivity(PaymentCardMain.class, cards).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.pay_card_frame) instanceof CreditCardFrag);
        tabs.findViewById(R.id.netbanking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.pay_card_frame) instanceof NetBankingFrag);
        tabs.findViewById(R.id.doorsetp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The doorstep form is taken by its tag, and its submit method is called directly, without
        // a tap.
        DoorStepFrag doorstep = (DoorStepFrag) tabs.getSupportFragmentManager().findFragmentByTag("Doorstep");

        // an empty address is refused; a full one becomes a collection request for the package
        doorstep.doorstepsubmitleadpass();
        assertEquals("Please enter your address", ShadowToast.getTextOfLatestToast());
        ((EditText) tabs.findViewById(R.id.dooraddresstxt1)).setText("4 Lake View Road");
        ((EditText) tabs.findViewById(R.id.doorcitytxt)).setText("Chennai");
        ((EditText) tabs.findViewById(R.id.doorphonetxt)).setText("98400 00000");
        doorstep.doorstepsubmitleadpass();
        // The lead goes out on another thread, and the status text shows once the reply is back.
        waitFor(() -> doorstep.doorstatus.getText().length() > 0);
        // The newest recorded call is the lead, carrying the second row's package id 2 and the
        // typed address.
        PaymentEndpoints.Track lead = server.payments.tracks.get(server.payments.tracks.size() - 1);
        assertEquals("apppromolead", lead.method);
        assertEquals("2", lead.fields.get("PKGID"));
        assertEquals("4 Lake View Road", lead.fields.get("ADDRESS"));
    }

    /** Up on the card tab, picked after the doorstep tab was filled in, offers to leave the page (not the doorstep form's request). */
    @Test
    public void upOnTheCardTabAfterTheDoorstepTabAsksToLeave() throws Exception {
        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, new Intent()).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_pkg_list.getChildAt(1).findViewById(R.id.pkg_row_pay).performClick();
        UpgradePayment review = Robolectric.buildActivity(UpgradePayment.class, started(landing, PaymentOptions.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        review.findViewById(R.id.upgrade_crdt_card_txt_view_layout).performClick();
        PaymentCardMain tabs = Robolectric.buildActivity(PaymentCardMain.class, started(review, PaymentCardMain.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.findViewById(R.id.doorsetp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) tabs.findViewById(R.id.dooraddresstxt1)).setText("4 Lake View Road");
        // The card tab is picked after the address is typed, so Up is pressed with the doorstep
        // form filled in but not showing.
        tabs.findViewById(R.id.credit_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // clickMenuItem with android.R.id.home acts as the toolbar's Up.
        shadowOf(tabs).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Are you sure you want to exit this page?",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** The add-on box on a fixed package (the profile highlighter, in rupees) shows the total with its currency. */
    @Test
    public void theAddonBoxOnAFixedPackageShowsTheTotalInItsCurrency() throws Exception {
        // profileHighlighter sets package 101 with currency "Rs." and price 499, and sets
        // PCKGPRICEVALUE to "Rs.499" with no space. After the add-on tap the total must read "Rs.
        // 499", with the currency and price split by a space.
        UpgradePayment review = Robolectric.buildActivity(UpgradePayment.class, profileHighlighter(UpgradePayment.class, "Rs.", 499)).setup().get();
        review.activ_prof_highlight.performClick();
        assertEquals("Rs. 499", review.final_amt.getText().toString());
    }
}
