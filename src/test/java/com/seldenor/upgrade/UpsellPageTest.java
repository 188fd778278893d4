/*
 * Drives the upsell page that a profile swipe opens, which is built with a segment URL. The test
 * waits until the page has put package details into the shared AppState. It then calls the page's
 * JavaScript bridge the way the web content would. Picking a package must start the payment
 * options screen with the segment flag set and leave the picked package in the shared payment
 * config.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

import app.state.PaymentConfig;

/** The upsell page in the profile swipe hands the package picked on it to payment. */
@RunWith(RobolectricTestRunner.class)
public class UpsellPageTest extends PaymentTestBase {

    @Test
    public void aPackagePickedOnThePageOpensItsPaymentOptions() throws Exception {
        // Cleared first so that the wait below passes only once this page has loaded package
        // details, not on a value left in the singleton by an earlier test.
        AppState.getInstance().mobPaymentPKGDetails = null;
        Intent swipe = new Intent().putExtra("fromPage", "viewprofile")
                .putExtra("SegmentWebUrl", "http://127.0.0.1/segment?SegmentVPBGcolor=FFFFFF");
        PaymentPromoIntermediatePage page = Robolectric.buildActivity(PaymentPromoIntermediatePage.class, swipe).setup().get();
        WebView web = page.findViewById(R.id.segment_webView);
        // The given URL has no entry-type parameter, so the page must add one before loading; only
        // the ENTRYTYPE=F fragment is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("ENTRYTYPE=F"));
        // Idling the main looper for 200 ms runs delayed posts on the page before the test starts
        // polling for the package details.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> AppState.getInstance().mobPaymentPKGDetails != null);

        Object bridge = shadowOf(web).getJavascriptInterface("PackagedetResponse");
        // getDeclaredMethod with setAccessible reaches the bridge method even if it or its class
        // is not public, so the test can call it as the web content would.
        Method pick = bridge.getClass().getDeclaredMethod("PackageResponse", String.class);
        pick.setAccessible(true);
        // The JSON carries the package ID as a string, and the assertion below expects it back as
        // the integer 3 in promoFlag.
        pick.invoke(bridge, "{\"PackageId\":\"3\"}");
        Intent pay = started(page, PaymentOptions.class);
        assertNotNull(pay);
        // FROM_SEGMENT defaults to false here, so the check passes only when the page put the
        // extra on the intent.
        assertTrue(pay.getBooleanExtra("FROM_SEGMENT", false));
        assertEquals(3, (int) PaymentConfig.promoFlag);
    }
}
