package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.RetryPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceStore;
import app.state.PaymentConfig;

/** The incomplete-payment popup offers the package the member was paying for again. */
@RunWith(RobolectricTestRunner.class)
public class RetryPaymentTest extends PaymentTestBase {

    private RetryPayment open() throws InterruptedException {
        final RetryPayment popup = Robolectric.buildActivity(RetryPayment.class, new Intent()).setup().get();
        // The popup's content comes from a reply on another thread, so the main looper is run
        // until the dialog shows, and the test fails after about ten seconds.
        waitFor(() -> popup.linear_dialog.getVisibility() == View.VISIBLE);
        return popup;
    }

    @Test
    public void retryOpensThePaymentOptionsForTheSamePackage() throws Exception {
        AppState.getInstance().Failure_flag = 0;
        new PreferenceStore().put("packageid", Integer.valueOf(2), new int[0]);
        RetryPayment popup = open();
        assertTrue(RetryPayment.tollfree_number.contains("1800-000-0001"));
        popup.findViewById(R.id.pay_retry).performClick();
        // started drains every activity started since the last call and returns the first
        // PaymentOptions one, or null if there is none.
        Intent pay = started(popup, PaymentOptions.class);
        assertNotNull(pay);
        assertTrue(pay.getBooleanExtra("FAILURERETRY", false));
        // The static promo flag follows the stored package id: with 2 stored, 2 is read back here.
        assertEquals(2, (int) PaymentConfig.promoFlag);
        assertTrue(pay.getBundleExtra("upgrade_payment_plan").getString("APIResults").contains("\"PKGID\":2"));
    }

    @Test
    public void doorstepCollectionIsOfferedInIndia() throws Exception {
        AppState.getInstance().Failure_flag = 0;
        new PreferenceStore().put("packageid", Integer.valueOf(1), new int[0]);
        RetryPayment popup = open();
        assertEquals(View.VISIBLE, popup.doorstep.getVisibility());
        popup.doorstep.performClick();
        assertTrue(started(popup, PaymentOptions.class).getBooleanExtra("FROM_FAILURE_DOORSTEP", false));
    }
}
