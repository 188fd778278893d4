/*
 * Exercises the end of a payment: the gateway screen's script bridge, then the failure and success
 * screens. The first test builds the gateway screen from a hand-made intent and finds the
 * RegionalPaymentResponse bridge on the browser fragment's web view. It calls the bridge's
 * pgResponse by reflection with a failure answer, then follows the started intents to the failure
 * screen and its retry. The second builds the success screen and waits for it to load the member's
 * status from the test server.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.seldenor.R;
import com.seldenor.RetryPayment;
import com.seldenor.home.PaymentSuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import in.juspay.godel.ui.JuspayBrowserFragment;

/** The Juspay gateway's answer, and the success and failure pages. */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultTest extends PaymentTestBase {

    @Test
    public void aRefusedCardPaymentEndsOnTheFailurePage() throws Exception {
        // The URL is a relative path; the test checks only that it reaches the browser fragment
        // under url.
        Intent gatewayIntent = new Intent()
                .putExtra("PaymentUrlData", "api/paymentgateway")
                .putExtra("PAY_POST_DATA", "matriId=M100002&category=1");
        JusPayActivity gateway = Robolectric.buildActivity(JusPayActivity.class, gatewayIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        JuspayBrowserFragment browser = gateway.browserFragment;
        assertEquals("api/paymentgateway", browser.getArguments().getString("url"));
        // the gateway page answers through the bridge the screen gave it
        Object bridge = shadowOf(browser.getWebView()).getJavascriptInterface("RegionalPaymentResponse");
        // The bridge is reached by reflection, and setAccessible lets the call through even when
        // its class is not public.
        Method pgResponse = bridge.getClass().getMethod("pgResponse", String.class);
        pgResponse.setAccessible(true);
        // A JSON answer with TxStatus Failure: the screen starts the failure page and finishes
        // itself, and that page shows the Reason and PaymentMode.
        pgResponse.invoke(bridge, "{\"TxStatus\":\"Failure\",\"Reason\":\"Card declined\",\"TransactionId\":\"\",\"PaymentMode\":\"CREDIT\"}");

        Intent failed = started(gateway, PaymentFailure.class);
        assertNotNull(failed);
        assertTrue(gateway.isFinishing());
        PaymentFailure page = Robolectric.buildActivity(PaymentFailure.class, failed).setup().get();
        assertEquals("Card declined", page.pay_failure_reason.getText().toString());
        assertEquals("Payment mode: CREDIT", page.pay_failure_mode.getText().toString());
        // "Try again" offers the payment once more
        page.findViewById(R.id.pay_failure_retry).performClick();
        assertNotNull(started(page, RetryPayment.class));
    }

    @Test
    public void theSuccessPageShowsTheMembershipTheBackendReports() throws Exception {
        // whatever a gateway page says, the member's status comes from the backend: still free
        final PaymentSuccess page = Robolectric.buildActivity(PaymentSuccess.class, new Intent()).setup().get();
        // The progress view goes away once the status request is done, so the status is read only
        // after that.
        waitFor(() -> page.pay_success_progress.getVisibility() == View.GONE);
        assertEquals("Your membership: Free", page.pay_success_status.getText().toString());
    }
}
