package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.RetryPayment;
import com.seldenor.StartApp;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The upgrade and payment screens' prices, taps and PAY NOW lie on Robolectric's default screen or in a scroller
 * on it; their taps show a word or an image.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeScreensReachTest extends PaymentTestBase {

    /** The upgrade landing as the left menu's Upgrade now opens it, its packages listed. */
    private UpgradeMain landing() throws Exception {
        return landing("M100002", "lotus456");
    }

    /** The same for the given member. */
    private UpgradeMain landing(String matriId, String password) throws Exception {
        HomeScreen home = StartApp.login(matriId, password);
        home.onLeftMenuSelected(R.string.upgrade_now);
        UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, started(home, UpgradeMain.class)).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        return landing;
    }

    /** The given screen built on what a package's PAY NOW on the landing starts. */
    private <T extends Activity> T payNow(Class<T> screen) throws Exception {
        return build(screen, payNow(landing()));
    }

    /** What a package's PAY NOW on the landing starts. */
    private static Intent payNow(UpgradeMain landing) {
        landing.upgrade_pkg_list.getChildAt(1).findViewById(R.id.pkg_row_pay).performClick();
        return started(landing, PaymentOptions.class);
    }

    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        T built = Robolectric.buildActivity(screen, intent).setup().get();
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

    /** The tabs' package picks show their words; a Till-you-marry row holds its card, and a tap on it picks it. */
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

    /**
     * On a 360 x 740 dp phone the upgrade pages' parts lie in the boxes the code shows or hides: the assisted tab's
     * cards in their _cont boxes, its call/chat in linear_contact and the offer words in their card; the payment options'
     * package summary in pkg_summary, the add-on in addon_packagesdisp, the other modes in otherPayment_options and the
     * empty TOI header hidden; the review page's hidden Paytm mode shows no word or icon, and the upselling offer's words
     * and Switch now lie in its box.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUpgradePagesKeepTheirPartsInTheirBoxes() throws Exception {
        UpgradeMain landing = landing();
        landing.findViewById(R.id.upgrade_tab_assisted).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View chatReg = landing.findViewById(R.id.tv_chatnow_reg);
        assertEquals(R.id.linear_contact, ((View) chatReg.getParent()).getId());
        assertEquals(R.id.classic_advantage3_cont, ((View) landing.findViewById(R.id.advantage3_name).getParent().getParent()).getId());
        assertEquals(R.id.new_context_lay, ((View) landing.findViewById(R.id.new_context_txt).getParent()).getId());
        assertEquals(R.id.payment_promo_layout, ((View) landing.findViewById(R.id.paymt_offr_prmo_txt).getParent()).getId());
        StartApp.assertTappable(chatReg);

        Intent pay = payNow(landing);
        PaymentOptions options = build(PaymentOptions.class, pay);
        assertFalse(options.findViewById(R.id.toi_header).isShown());
        assertEquals(R.id.pkg_name_cont, ((View) options.findViewById(R.id.upgrade_pkg_name).getParent()).getId());
        assertEquals(R.id.addon_packagesdisp, ((View) options.findViewById(R.id.activate_txt).getParent()).getId());
        assertEquals(R.id.otherPayment_options, ((View) options.findViewById(R.id.upgrade_net_bnk_txt_view_layout).getParent()).getId());
        StartApp.assertReachable(options.findViewById(R.id.upgrade_pkg_name), options.findViewById(R.id.final_amt));
        StartApp.assertTappable(options.findViewById(R.id.activ_prof_highlight), options.findViewById(R.id.know_more));

        UpgradePayment review = build(UpgradePayment.class, pay);
        assertFalse(review.findViewById(R.id.upgrade_paytm_txt_view).isShown());
        assertFalse(review.findViewById(R.id.icn_paytm_wallet).isShown());
        assertEquals(review.findViewById(R.id.activate_lay), review.findViewById(R.id.activate_txt).getParent());
        assertEquals(review.findViewById(R.id.gst_tag), review.findViewById(R.id.gst_content).getParent());
        assertEquals(review.addon_packagesdisp, review.activ_prof_highlight.getParent());
        assertEquals(review.classic_upselling_lay, review.upselling_switch_to_btn.getParent());
        assertTrue(review.classic_upselling_lay.getHeight() > 0);
        StartApp.assertTappable(review.upselling_switch_to_btn, review.activ_prof_highlight);
    }

    /** The payment options' and the review page's modes, know-more, edit and Chat now show their words or images (Divya, in India). */
    @Test
    public void thePaymentModesKnowMoreEditAndChatShowTheirWordsOrImages() throws Exception {
        Intent pay = payNow(landing());
        PaymentOptions options = build(PaymentOptions.class, pay);
        // the page's own Chat now (the card form's, found first, has its word)
        ViewGroup page = (ViewGroup) ((ViewGroup) options.findViewById(R.id.scroll_view)).getChildAt(0);
        View chat = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            chat = page.getChildAt(i).getId() == R.id.tv_chatnow ? page.getChildAt(i) : chat;
        }
        StartApp.assertTappable(options.findViewById(R.id.razor_pay_cont), options.findViewById(R.id.know_more),
                options.findViewById(R.id.activ_prof_highlight), chat);
        UpgradePayment review = build(UpgradePayment.class, pay);
        StartApp.assertTappable(review.findViewById(R.id.razor_pay_cont), review.findViewById(R.id.know_more),
                review.findViewById(R.id.edit_upgrade_package));
        // bank transfer is a mode of AED payers only: no empty tap for her
        assertFalse(review.findViewById(R.id.upgrade_bank_transfer_layout).isShown());
        review.findViewById(R.id.edit_upgrade_package).performClick();
        assertTrue(review.isFinishing());
    }

    /** A member abroad (Sara, US$) sees the card, Discover/Amex and PayPal modes on both pages, and picks one. */
    @Test
    public void theModesOfAMemberAbroadShowTheirWords() throws Exception {
        signIn("M100003"); // her session, not the one the set-up stored (the login screen would resume that)
        Intent pay = payNow(landing("M100003", "fern789"));
        PaymentOptions options = build(PaymentOptions.class, pay);
        StartApp.assertTappable(options.findViewById(R.id.nri_debit_credit_layout), options.findViewById(R.id.nri_discover_amex_layout),
                options.findViewById(R.id.nri_paypal_layout));
        UpgradePayment review = build(UpgradePayment.class, pay);
        StartApp.assertTappable(review.findViewById(R.id.nri_debit_credit_layout), review.findViewById(R.id.nri_discover_amex_layout),
                review.findViewById(R.id.nri_paypal_layout));
        review.findViewById(R.id.nri_discover_amex_layout).performClick();
        assertEquals(6, started(review, PaymentCardMain.class).getIntExtra("CRD_TYPE", 0));
    }

    /** The card form's net-banking tab shows its four banks and the way to the full list; a bank tapped is named there. */
    @Test
    public void theNetBankingTabShowsItsBanksAndTheFullList() throws Exception {
        UpgradePayment review = payNow(UpgradePayment.class);
        review.findViewById(R.id.upgrade_net_bnk_txt_view_layout).performClick();
        PaymentCardMain tabs = build(PaymentCardMain.class, started(review, PaymentCardMain.class));
        StartApp.assertTappable(tabs.findViewById(R.id.sbi), tabs.findViewById(R.id.hdfc), tabs.findViewById(R.id.icici),
                tabs.findViewById(R.id.axis), tabs.findViewById(R.id.select_bank));
        tabs.findViewById(R.id.icici).performClick();
        assertEquals(tabs.getString(R.string.ICICI_Bank), ((TextView) tabs.findViewById(R.id.select_bank)).getText().toString());
    }

    /** The incomplete-payment popup's close (shown until the packages come: here offline) and the upsell page's close show their cross and close. */
    @Test
    public void theRetryPopupAndTheUpsellPageShowTheirClose() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RetryPayment popup = build(RetryPayment.class, new Intent());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        StartApp.assertTappable(popup.findViewById(R.id.close_activity));
        // doorstep collection has no word until the packages come, and is offered only then
        assertFalse(popup.findViewById(R.id.doorstep).isShown());
        popup.findViewById(R.id.close_activity).performClick();
        assertTrue(popup.isFinishing());
        PaymentPromoIntermediatePage page = build(PaymentPromoIntermediatePage.class, new Intent().putExtra("fromPage", "viewprofile")
                .putExtra("SegmentWebUrl", "http://127.0.0.1/segment?SegmentVPBGcolor=FFFFFF"));
        StartApp.assertTappable(page.findViewById(R.id.close));
        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
    }

    /** The review page's Pay at a branch: the offices' search shows its image and looks the state's offices up. */
    @Test
    public void theBranchSearchShowsItsImage() throws Exception {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        UpgradePayment review = payNow(UpgradePayment.class);
        review.findViewById(R.id.upgrade_branch_locat_txt_view_layout).performClick();
        BranchLocator locator = build(BranchLocator.class, started(review, BranchLocator.class));
        RecyclerView list = locator.findViewById(R.id.card_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        StartApp.assertTappable(locator.findViewById(R.id.branch_icn_srch));
        locator.findViewById(R.id.branch_icn_srch).performClick();
        assertEquals(View.VISIBLE, locator.findViewById(R.id.ProgressBar).getVisibility());
    }

    @Test
    public void theCardTabScrollsToPayNow() throws Exception {
        UpgradePayment review = payNow(UpgradePayment.class);
        review.findViewById(R.id.upgrade_crdt_card_txt_view_layout).performClick();
        PaymentCardMain tabs = Robolectric.buildActivity(PaymentCardMain.class, started(review, PaymentCardMain.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertReachable(tabs.findViewById(R.id.pay_btn_rupay));
    }

    /**
     * The card screen shows each tab's form in one frame; on a phone of
     * 360 x 740 dp the doorstep form picked after the card and net-banking tabs shows alone (nothing
     * of the earlier forms shows through it or takes its taps) and its fields say what they ask.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDoorstepTabShowsOnlyItsFormAndItsFieldsWords() throws Exception {
        UpgradePayment review = payNow(UpgradePayment.class);
        review.findViewById(R.id.upgrade_crdt_card_txt_view_layout).performClick();
        PaymentCardMain tabs = build(PaymentCardMain.class, started(review, PaymentCardMain.class));
        tabs.findViewById(R.id.netbanking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView bank = tabs.findViewById(R.id.select_bank);
        View sbi = tabs.findViewById(R.id.sbi);
        float x = StartApp.where(sbi).exactCenterX(), y = StartApp.where(sbi).exactCenterY();
        tabs.findViewById(R.id.doorsetp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DoorStepFrag doorstep = (DoorStepFrag) tabs.getSupportFragmentManager().findFragmentByTag("Doorstep");
        StartApp.assertTappable(doorstep.dooraddresstxt1, doorstep.doorcitytxt, doorstep.doorphonetxt,
                doorstep.getView().findViewById(R.id.doorsubmit));
        // the frame drawn as it is, and drawn with the earlier tabs' forms hidden, look the same
        ViewGroup frame = tabs.findViewById(R.id.pay_card_frame);
        Bitmap shown = draw(frame);
        for (Fragment form : tabs.getSupportFragmentManager().getFragments()) {
            if (form != doorstep && form.getView() != null && form.getView().getParent() == frame) {
                form.getView().setVisibility(View.INVISIBLE);
            }
        }
        Bitmap alone = draw(frame);
        for (int i = 0; i < frame.getChildCount(); i++) {
            frame.getChildAt(i).setVisibility(View.VISIBLE);
        }
        assertTrue("the earlier tabs' forms show through the doorstep form", shown.sameAs(alone));
        // a tap on the doorstep form where the net-banking form's first bank lay picks no bank
        String before = bank.getText().toString();
        long now = SystemClock.uptimeMillis();
        View window = tabs.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, bank.getText().toString());
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
