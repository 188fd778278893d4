package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.PackageListResponse;
import app.state.PaymentConfig;
import backend.PaymentEndpoints;

/** The upgrade landing lists the member's packages and hands the chosen one to payment. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeMainTest extends PaymentTestBase {

    private UpgradeMain open(String source) throws InterruptedException {
        Intent intent = new Intent().putExtra("source", source);
        final UpgradeMain screen = Robolectric.buildActivity(UpgradeMain.class, intent).setup().get();
        // Waiting for the progress bar to be gone, rather than for rows to appear, lets a failed
        // list return too, as the last test needs.
        waitFor(() -> screen.upgrade_progress.getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void choosingAPackageOpensPaymentWithIt() throws Exception {
        UpgradeMain screen = open("83");
        // the three regular packages, in rupees for a member in India; the assisted and
        // till-you-marry ones are on their own tabs
        assertEquals(3, screen.upgrade_pkg_list.getChildCount());
        View gold = screen.upgrade_pkg_list.getChildAt(0);
        assertEquals("Gold", ((TextView) gold.findViewById(R.id.pkg_row_name)).getText().toString());
        assertEquals("Rs. 4400", ((TextView) gold.findViewById(R.id.pkg_row_price)).getText().toString());
        assertTrue(screen.upgrade_helpline.getText().toString().contains("1800-000-0001"));

        gold.findViewById(R.id.pkg_row_pay).performClick();
        Intent next = started(screen, PAYMENT_OPTIONS);
        assertEquals(1, (int) PaymentConfig.promoFlag);
        // The plan travels as JSON text in the bundle's APIResults. Parsing it back gives
        // PKGINFO's PKG list, whose first entry should carry Gold's id 1, the same value the promo
        // flag took.
        PackageListResponse plan = new com.google.gson.Gson().fromJson(
                next.getBundleExtra("upgrade_payment_plan").getString("APIResults"), PackageListResponse.class);
        assertEquals(1, plan.PKGINFO.get("PKG").get(0).PKGID);
        assertEquals("3", next.getStringExtra("DURATION"));
        // the choice is tracked for this member, and the landing's source went with the list call
        waitFor(() -> server.payments.tracks.size() >= 2);
        // Index 0 is the package list request, whose fields carry the source 83 given to open().
        PaymentEndpoints.Track listCall = server.payments.tracks.get(0);
        assertEquals("83", listCall.fields.get("OTHERPAYSOURCE"));
        PaymentEndpoints.Track track = server.payments.tracks.get(1);
        assertEquals("paymenttrack", track.method);
        assertEquals("M100002", track.matriId);
        assertEquals("1", track.fields.get("TRACKVALUE"));
    }

    @Test
    public void aMemberAbroadSeesDollarPrices() throws Exception {
        // The base set-up signed M100002 in; this replaces that session with M100003's before the
        // landing opens.
        signIn("M100003");
        UpgradeMain screen = open(null);
        View gold = screen.upgrade_pkg_list.getChildAt(0);
        assertEquals("US$ 79", ((TextView) gold.findViewById(R.id.pkg_row_price)).getText().toString());
        assertEquals("US$", ChooseUpgradePackages.pkg_currency);
    }

    @Test
    public void aFailedListSaysSo() throws Exception {
        server.store.expireSessions("M100002");
        server.store.endSessions("M100002");
        UpgradeMain screen = open("83");
        assertEquals(View.VISIBLE, screen.upgrade_error.getVisibility());
        assertEquals(0, screen.upgrade_pkg_list.getChildCount());
        assertNotNull(screen.upgrade_error.getText());
    }
}
