package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 43: the upgrade and payment screens' prices, taps and PAY NOW lie on Robolectric's default screen or in a scroller on it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeScreensReachTest extends PaymentTestBase {

    /** The upgrade landing as the left menu's Upgrade now opens it, its packages listed. */
    private UpgradeMain landing() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.onLeftMenuSelected(R.string.upgrade_now);
        UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, started(home, UpgradeMain.class)).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        return landing;
    }

    /** The given screen built on what a package's PAY NOW on the landing starts. */
    private <T extends Activity> T payNow(Class<T> screen) throws Exception {
        UpgradeMain landing = landing();
        landing.upgrade_pkg_list.getChildAt(1).findViewById(R.id.pkg_row_pay).performClick();
        T built = Robolectric.buildActivity(screen, started(landing, PaymentOptions.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return built;
    }

    @Test
    public void theAssistedAndTillYouMarryTabsScrollToTheirPriceChatCallAndPayNow() throws Exception {
        UpgradeMain landing = landing();
        landing.findViewById(R.id.upgrade_tab_assisted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertReachable(landing.findViewById(R.id.pkg_name), landing.findViewById(R.id.tv_chatnow),
                landing.findViewById(R.id.membership_toll_number), landing.findViewById(R.id.subscribe));
        landing.findViewById(R.id.upgrade_tab_tum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertReachable(landing.findViewById(R.id.tum_adv_offer_price), landing.findViewById(R.id.tum_advantage_name),
                landing.findViewById(R.id.tv_chatnow), landing.findViewById(R.id.membership_toll_number), landing.findViewById(R.id.subscribe1));
    }

    /** Issue 49: the tabs' package picks show their words; a Till-you-marry row holds its card, and a tap on it picks it. */
    @Test
    public void theTabsPackagePicksShowTheirWordsAndPick() throws Exception {
        UpgradeMain landing = landing();
        landing.findViewById(R.id.upgrade_tab_assisted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(landing.findViewById(R.id.checked_grid1), landing.findViewById(R.id.checked_grid2),
                landing.findViewById(R.id.checked_grid3));
        landing.findViewById(R.id.checked_grid2).performClick();
        assertEquals(landing.getString(R.string.assisted_6months), ((TextView) landing.findViewById(R.id.pkg_name)).getText().toString());
        landing.findViewById(R.id.upgrade_tab_tum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(landing.findViewById(R.id.checked_grid1), landing.findViewById(R.id.checked_grid2),
                landing.findViewById(R.id.classic_3_cont), landing.findViewById(R.id.classic_advantage3_cont));
        landing.findViewById(R.id.classic_advantage3_cont).performClick();
        assertTrue(((RadioButton) landing.findViewById(R.id.checked_grid2)).isChecked());
        assertEquals(landing.getString(R.string.tum_advantage_1year), ((TextView) landing.findViewById(R.id.pkg_name)).getText().toString());
    }

    @Test
    public void thePaymentOptionsKnowMoreCanBeTapped() throws Exception {
        PaymentOptions options = payNow(PaymentOptions.class);
        StartApp.assertReachable(options.findViewById(R.id.know_more));
    }

    @Test
    public void theReviewPageScrollsToDoorstepEditChatAndSwitch() throws Exception {
        UpgradePayment review = payNow(UpgradePayment.class);
        StartApp.assertReachable(review.findViewById(R.id.upgrade_door_stp_txt_view_layout), review.findViewById(R.id.edit_upgrade_package),
                review.findViewById(R.id.tv_chatnow), review.findViewById(R.id.upselling_switch_to_btn));
    }

    @Test
    public void theCardTabScrollsToPayNow() throws Exception {
        UpgradePayment review = payNow(UpgradePayment.class);
        review.findViewById(R.id.upgrade_crdt_card_txt_view_layout).performClick();
        PaymentCardMain tabs = Robolectric.buildActivity(PaymentCardMain.class, started(review, PaymentCardMain.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertReachable(tabs.findViewById(R.id.pay_btn_rupay));
    }
}
