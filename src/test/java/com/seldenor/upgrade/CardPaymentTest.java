/*
 * Drives the card form on the payment options screen end to end against the test server from the
 * base class. Each test reaches that screen through options(), which opens the upgrade landing,
 * taps pay on its first package and builds the options screen from the intent the landing started.
 * fill() then types a number, a name and a CVV. The pay button then shows a toast, starts the
 * gateway screen or lands on the failure screen. The last two tests also check that the member's
 * stored type on the server is still F afterwards.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;

/** Paying by card from the payment options: the form's checks, then the gateway. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest extends PaymentTestBase {

    /**
     * Built fresh on each call, so every test gets its own landing and options screen; the landing
     * must have rendered at least one package row before its pay button can be clicked.
     */
    private PaymentOptions options() throws InterruptedException {
        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, new Intent()).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_pkg_list.getChildAt(0).findViewById(R.id.pkg_row_pay).performClick();
        // getNextStartedActivity hands over the intent the pay click queued, so the options screen
        // gets the same extras the landing put on it.
        PaymentOptions options = Robolectric.buildActivity(PaymentOptions.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        // Idling the main looper runs the work posted during setup before a test looks up the card
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return options;
    }

    /**
     * Only sets the fields' text; nothing is submitted until the pay button is clicked.
     */
    private static void fill(PaymentOptions options, String number, String cvv) {
        ((EditText) options.findViewById(R.id.credit_debit_number)).setText(number);
        ((EditText) options.findViewById(R.id.credit_debit_name)).setText("Divya Rao");
        ((EditText) options.findViewById(R.id.crd_dbt_cvv)).setText(cvv);
    }

    @Test
    public void aWrongCardNumberIsRefusedAndAGoodOneGoesToTheGateway() throws Exception {
        PaymentOptions options = options();
        // The expiry is written straight into the fragment's fields, so the form's checks run with
        // month 12 and year 99 without going through any picker.
        CreditCardFrag card = (CreditCardFrag) options.getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
        card.creditCardMonth = 12;
        card.creditCardYear = 99;

        // With the number and CVV empty, the check that fails first is the missing number, as the
        // toast shows.
        fill(options, "", "");
        options.findViewById(R.id.pay_btn).performClick();
        assertEquals("Please enter your card number", ShadowToast.getTextOfLatestToast());

        // The last digit breaks the Luhn check, so the number is refused as invalid and started
        // returns null for the gateway screen.
        fill(options, "4111 1111 1111 1112", "123");
        options.findViewById(R.id.pay_btn).performClick();
        assertEquals("Please enter a valid card number", ShadowToast.getTextOfLatestToast());
        assertNull(started(options, JusPayActivity.class));

        // Changing only the last digit to 1 gives a number that passes the check, so the click
        // goes on to the backend.
        fill(options, "4111 1111 1111 1111", "123");
        options.findViewById(R.id.pay_btn).performClick();
        // the backend opens the Juspay card gateway for this member
        Intent gateway = started(options, JusPayActivity.class);
        // The gateway URL points at the test server's host and port, and the post data carries
        // category=1.
        assertTrue(gateway.getStringExtra("PaymentUrlData").startsWith("http://" + server.hostAndPort() + "/api/paymentgateway?"));
        assertTrue(gateway.getStringExtra("PAY_POST_DATA").contains("category=1"));
    }

    @Test
    public void anIndianMembersCardIsRefusedAtTheGatewayPage() throws Exception {
        PaymentOptions options = options();
        CreditCardFrag card = (CreditCardFrag) options.getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
        card.creditCardMonth = 12;
        card.creditCardYear = 99;
        fill(options, "4111 1111 1111 1111", "123");
        options.findViewById(R.id.pay_btn).performClick();
        Intent sent = started(options, JusPayActivity.class);
        // The intent the options screen started is used to build the gateway screen itself, so its
        // bridge can be reached below.
        JusPayActivity gateway = Robolectric.buildActivity(JusPayActivity.class, sent).setup().get();
        // the web view posts the card to the gateway page and runs its script; Robolectric's web view
        // does neither, so the page is fetched as posted and the call its script makes is made here
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(sent.getStringExtra("PaymentUrlData"))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/x-www-form-urlencoded"),
                        sent.getStringExtra("PAY_POST_DATA"))).build()).execute().body().string();
        // The regex captures the argument of the page's RegionalPaymentResponse.pgResponse call;
        // the next lines parse it as a JSON string literal and hand it to the bridge's pgResponse.
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("RegionalPaymentResponse\\.pgResponse\\((.*)\\);").matcher(page);
        // The page text is the failure message, so a missing call shows what the server sent
        // instead.
        assertTrue(page, call.find());
        ((JusPayActivity.ApppaymentResponse) shadowOf(gateway.browserFragment.getWebView()).getJavascriptInterface("RegionalPaymentResponse"))
                .pgResponse(new com.google.gson.Gson().fromJson(call.group(1), String.class));

        // The gateway screen's answer starts the failure screen, which is built from that intent
        // to read the reason it shows.
        PaymentFailure failed = Robolectric.buildActivity(PaymentFailure.class, started(gateway, PaymentFailure.class)).setup().get();
        assertEquals("Your card payment could not be completed.", failed.pay_failure_reason.getText().toString());
        // A refused payment must leave the member's stored type on the server at F.
        assertEquals("F", server.store.member("M100002").get("MEMBERTYPE").getAsString());
    }

    @Test
    public void aCardPaymentFromAbroadIsRefusedAndTheMemberStaysFree() throws Exception {
        // Signs in as another member and sets the NRIPAYMODEFLAG preference to 1 before the
        // options screen is built.
        signIn("M100003");
        new PreferenceStore("RememberPassword").put("NRIPAYMODEFLAG", Integer.valueOf(1), new int[0]);
        PaymentOptions options = options();
        // a member abroad gets the NRI card row, not the domestic ones
        assertEquals(View.GONE, options.paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.getVisibility());
        // With the flag set, the card fragment sits in the pay_card_nri frame rather than
        // pay_ri_card_frame, and the form also needs the extra name and zip fields filled.
        CreditCardFrag card = (CreditCardFrag) options.getSupportFragmentManager().findFragmentById(R.id.pay_card_nri);
        card.creditCardMonth = 12;
        card.creditCardYear = 99;
        fill(options, "4111 1111 1111 1111", "123");
        ((EditText) options.findViewById(R.id.name_nri)).setText("Meera Nair");
        ((EditText) options.findViewById(R.id.nri_zip)).setText("10001");
        options.findViewById(R.id.pay_btn).performClick();

        // waitForStart is used rather than started, since the failure screen starts from the
        // options screen only after the backend answers.
        Intent failed = waitForStart(options, PaymentFailure.class);
        assertEquals("Payment failed", failed.getStringExtra("Reasonhead"));
        assertEquals("Your card payment could not be completed.", failed.getStringExtra("Reason"));
        assertEquals("F", server.store.member("M100003").get("MEMBERTYPE").getAsString());
    }
}
