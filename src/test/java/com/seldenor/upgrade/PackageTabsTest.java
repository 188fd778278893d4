/*
 * Covers the assisted and till-you-marry tabs of the upgrade landing against the test server.
 * landing() builds the screen and waits until its package list has rows. Each test then taps a
 * tab, idles the main looper so the tab's page is shown, and clicks a subscribe button. Paying
 * opens the payment options with the package's extras. The premium assisted package instead sends
 * a call-back request that the server records and track() finds.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.state.PaymentConfig;
import backend.PaymentEndpoints;

/** The assisted and till-you-marry tabs of the upgrade landing. */
@RunWith(RobolectricTestRunner.class)
public class PackageTabsTest extends PaymentTestBase {

    /**
     * Waiting for package rows makes sure the server's package answer has been applied before any
     * tab is tapped.
     */
    private UpgradeMain landing() throws InterruptedException {
        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, new Intent()).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        return landing;
    }

    @Test
    public void assistedPackagesArePaidForOrAskForACallBack() throws Exception {
        UpgradeMain landing = landing();
        landing.upgrade_tab_assisted.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = landing.findViewById(R.id.upgrade_frag_container);
        assertEquals(View.VISIBLE, page.getVisibility());
        // the first assisted package is selected: paying for it opens the payment options
        landing.findViewById(R.id.subscribe).performClick();
        // Paying for the first assisted package sets the shared PaymentConfig.promoFlag to 48 and
        // sends a duration of 3 as a string extra.
        Intent pay = started(landing, PAYMENT_OPTIONS);
        assertEquals(48, (int) PaymentConfig.promoFlag);
        assertEquals("3", pay.getStringExtra("DURATION"));

        // the premium one is not sold in the app: a call-back request goes to the backend
        landing.findViewById(R.id.classic_premium3).performClick();
        landing.findViewById(R.id.subscribe).performClick();
        assertEquals("Thank you for your interest. We will get in touch with you shortly.", ShadowToast.getTextOfLatestToast());
        // The request reaches the server after the toast, so the test waits for the recorded
        // apppromolead call, then checks it carries the signed-in member's id.
        waitFor(() -> track("apppromolead") != null);
        assertEquals("M100002", track("apppromolead").matriId);
    }

    @Test
    public void theCallBackRequestIsThankedOnceTheBackendTakesIt() throws Exception {
        UpgradeMain landing = landing();
        landing.upgrade_tab_assisted.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        landing.findViewById(R.id.classic_premium3).performClick();
        landing.findViewById(R.id.subscribe).performClick();
        // The same request also ends in a dialog, which appears only once the server has answered,
        // so the test waits for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Thank you for your interest. We will get in touch with you shortly.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aPromoForAMemberWithNoPhotoShowsTheAvatar() throws Exception {
        // IntermediateCall 1 with a member name opens the landing as the popup's follow-up, the
        // way ContextualPromotionTest sends it.
        Intent promo = new Intent().putExtra("IntermediateCall", 1).putExtra("Member_Name", "Ravi");
        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, promo).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_tab_assisted.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView photo = landing.findViewById(R.id.mem_image);
        // the member signed in is a woman: the men's avatar
        assertNotNull(photo.getDrawable());
        // The drawable is checked by the resource id it was created from, which must be the men's
        // avatar.
        assertEquals(R.drawable.add_photo_m_75x75_avatar, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tillYouMarryGoesToPaymentWithItsPrice() throws Exception {
        UpgradeMain landing = landing();
        landing.upgrade_tab_tum.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        landing.findViewById(R.id.subscribe1).performClick();
        Intent pay = started(landing, PAYMENT_OPTIONS);
        // Till-you-marry sends package 237 at 16500 with the Rs. currency, and its title extra
        // starts with the tab's name.
        assertEquals(237, pay.getIntExtra("PKGID", 0));
        assertEquals(16500, pay.getIntExtra("PCKGPRICE", 0));
        assertEquals("Rs.", pay.getStringExtra("PCKGCURRENCY"));
        assertTrue(pay.getStringExtra("TILL-U-MARRY").startsWith("Till You Marry"));
    }

    /** The recorded call of that method (other recorded calls may land after it). */
    private PaymentEndpoints.Track track(String method) {
        // Walking from the end returns the latest recorded call of the method. When none has been
        // recorded yet it returns null, which is what the waitFor above polls on.
        for (int i = server.payments.tracks.size() - 1; i >= 0; i--) {
            if (server.payments.tracks.get(i).method.equals(method)) return server.payments.tracks.get(i);
        }
        return null;
    }
}
