/*
 * Checks what the payment options screen shows for a chosen package: its name, price, add-on total
 * and which payment rows are visible, and how the NRI panels swap. choose() yields the intent the
 * landing sends for its first package. The other tests build the screen from profileHighlighter
 * with a given currency and price. Everything is read through the screen's paymentOptionsBinding.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chosen package's price and the ways to pay for it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsTest extends PaymentTestBase {

    /** The intent UpgradeMain sends for its first package. */
    private Intent choose() throws InterruptedException {
        // Returns the queued intent rather than an activity, so each test builds the options
        // screen itself.
        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, new Intent()).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_pkg_list.getChildAt(0).findViewById(com.seldenor.R.id.pkg_row_pay).performClick();
        return shadowOf(landing).getNextStartedActivity();
    }

    @Test
    public void showsThePackageWithItsAddOnAndTheDomesticModes() throws Exception {
        PaymentOptions options = Robolectric.buildActivity(PaymentOptions.class, choose()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Gold - 3 Months", options.paymentOptionsBinding.upgradePkgName.getText().toString());
        assertEquals("Rs. 4400", options.paymentOptionsBinding.priceOffer.getText().toString());
        // the profile highlighter add-on (Rs. 599) starts ticked and is in the total
        assertEquals("Rs. 4999", options.paymentOptionsBinding.finalAmt.getText().toString());
        options.paymentOptionsBinding.activProfHighlight.performClick();
        assertEquals("Rs. 4400", options.paymentOptionsBinding.finalAmt.getText().toString());
        options.paymentOptionsBinding.activProfHighlight.performClick();
        assertEquals("Rs. 4999", options.paymentOptionsBinding.finalAmt.getText().toString());
        // a member in India gets the card, net banking and branch rows, not the NRI ones
        assertEquals(View.VISIBLE, options.paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.getVisibility());
        assertEquals(View.VISIBLE, options.paymentOptionsBinding.upgradeNetBnkTxtViewLayout.getVisibility());
        assertEquals(View.GONE, options.paymentOptionsBinding.nriDebitCreditLayout.getVisibility());
    }

    @Test
    public void aMemberInTheEmiratesOpensTheCardPanelAgainInOneTapAfterTheDoorstepOne() throws Exception {
        // an add-on package priced in dirhams, as the settings screen hands it on
        PaymentOptions options = Robolectric.buildActivity(PaymentOptions.class, profileHighlighter(PaymentOptions.class, "AED ", 99)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FragmentManager panels = options.getSupportFragmentManager();
        assertTrue(panels.findFragmentById(R.id.pay_card_nri) instanceof CreditCardFrag);
        assertEquals(View.VISIBLE, options.paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.getVisibility());

        // Tapping the doorstep row puts DoorStepFrag in pay_door_nri and removes the card
        // fragment, so only one of the two panels is attached.
        options.paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(panels.findFragmentById(R.id.pay_door_nri) instanceof DoorStepFrag);
        assertNull(panels.findFragmentById(R.id.pay_card_nri));

        // one tap on the card row opens its panel again
        options.paymentOptionsBinding.nriDebitCreditLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(panels.findFragmentById(R.id.pay_card_nri) instanceof CreditCardFrag);
        assertNull(panels.findFragmentById(R.id.pay_door_nri));
    }

    @Test
    public void theAddOnBoxOnTheProfileHighlighterKeepsItsRupeeTotal() throws Exception {
        // On the highlighter package priced at 499 rupees, clicking the add-on box leaves the
        // total at Rs. 499.
        PaymentOptions options = Robolectric.buildActivity(PaymentOptions.class, profileHighlighter(PaymentOptions.class, "Rs.", 499)).setup().get();
        options.paymentOptionsBinding.activProfHighlight.performClick();
        assertEquals("Rs. 499", options.paymentOptionsBinding.finalAmt.getText().toString());
    }
}
