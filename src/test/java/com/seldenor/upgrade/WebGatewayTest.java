/*
 * Covers the web payment gateway from both ends. The first test registers one UPI handler in the
 * package manager shadow and taps the UPI row on the payment options screen. When the backend
 * refuses the order, that screen shows a toast and starts no web view. The second test builds the
 * web view screen straight from order extras, and it ends on the failure page with a reason and a
 * payment mode.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.seldenor.R;
import com.seldenor.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.state.PaymentConfig;

/** A web gateway (Razorpay UPI) and its result: no payment is ever made here. */
@RunWith(RobolectricTestRunner.class)
public class WebGatewayTest extends PaymentTestBase {

    @Test
    public void theUpiOrderIsRefusedByTheBackend() throws Exception {
        // one UPI app on the phone, so the UPI row asks the backend for an order
        ResolveInfo upiApp = new ResolveInfo();
        // The match gets an activityInfo with a package name, so anything that inspects the
        // resolved handler finds a named app.
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "com.example.upi";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upiApp);

        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, new Intent()).setup().get();
        // The package list fills asynchronously, and getChildAt(0) would return null before a row
        // exists.
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_pkg_list.getChildAt(0).findViewById(R.id.pkg_row_pay).performClick();
        // The intent the landing screen started is replayed to build the options screen, as the
        // system would launch it.
        final PaymentOptions options = Robolectric.buildActivity(PaymentOptions.class,
                started(landing, PaymentOptions.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset after setup, so the wait below sees only a toast raised by the click on the UPI
        // row.
        ShadowToast.reset();
        options.findViewById(R.id.razor_pay_cont).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Online payment is not available now.", ShadowToast.getTextOfLatestToast());
        // A refused order must not go on to the web view screen.
        assertNull(started(options, WebViewActivity.class));
    }

    @Test
    public void aRazorpayPaymentEndsOnTheFailurePage() throws Exception {
        // The UPI switch is a static in the shared payment config, set before the screen is built
        // so it is on when the screen starts.
        PaymentConfig.razorpayUpiEnabled = 1;
        // The amount is passed as a digit string and the order ID as plain text; the test only
        // follows where the screen goes with them.
        Intent order = new Intent().putExtra("from_razorpay", true)
                .putExtra("amount", "440000").putExtra("currency", "INR").putExtra("order_id", "order_1");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, order).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent failed = started(web, PaymentFailure.class);
        assertNotNull(failed);
        assertEquals("Payment not made: no payment service is available", failed.getStringExtra("Reason"));
        // The mode extra is checked as CREDIT even though the order came in through the UPI path.
        assertEquals("CREDIT", failed.getStringExtra("PaymentMode"));
    }
}
