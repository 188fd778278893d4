/*
 * Robolectric tests that reach the rewards screen, claim a reward and check the outcome both on
 * screen and in the backend's member store. Each test starts its own backend in setUp and stops it
 * in tearDown. openRewards logs in and then reaches RewardsActivity in one of two ways: through
 * the left menu, or through a posted rewards notification that goes via SplashScreen, HomeScreen
 * and the points interstitial. claimReward then lays out the nested lists, clears the double-tap
 * guard and confirms a card's details dialog. The assertions read the points, the popup, the error
 * text and REWARDPOINTS in the store.
 */
package com.seldenor.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.Push_notification;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import static backend.Store.number;

/** Rewards: the rewards screen from the left menu or the rewards push's interstitial, a claim and its result popup. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Shared by every helper and test so that they can seed or read the member store; it is
     * replaced in each setUp.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The rewards screen: from the left menu (the login reply enables rewards), or from the rewards
     * push (type 85), which lands on SplashScreen, signs in again and has HomeScreen open the
     * points interstitial, whose claim button opens it.
     */
    private RewardsActivity openRewards(String matriId, String password, boolean fromPush) throws Exception {
        HomeScreen home = StartApp.login(matriId, password);
        Intent rewards;
        if (fromPush) {
            // The JSON is the push payload. After it is issued, the code reads the newest posted
            // notification, and the newest intent saved on its content PendingIntent is what a tap
            // on it would deliver.
            new Push_notification(home, null).issueNotification(null, "{\"messagetype\":85,\"receiverid\":\"" + matriId
                    + "\",\"message\":\"Your reward points are waiting\",\"landing\":1}", new Intent());
            List<Notification> posted = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            Intent[] tapped = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntents();
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapped[tapped.length - 1]).setup().get();
            // waitForStart returns the intent that SplashScreen fires once it has signed in again,
            // and that intent builds the landing HomeScreen.
            HomeScreen landing = Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();
            RewardsIntermediate intermediate = Robolectric.buildActivity(RewardsIntermediate.class, shadowOf(landing).getNextStartedActivity()).setup().get();
            // The claim button's text must contain the member's stored REWARDPOINTS, so the
            // interstitial shows the server's value.
            assertTrue(intermediate.rewards_claim_cta.getText().toString().contains(String.valueOf(number(backend.store.member(matriId), "REWARDPOINTS"))));
            StartApp.assertTappable(intermediate.rewards_claim_lay);
            intermediate.rewards_claim_lay.performClick();
            rewards = shadowOf(intermediate).getNextStartedActivity();
        } else {
            // The entry is asserted before it is selected because onLeftMenuSelected is called
            // directly and would not fail on its own when rewards are off.
            assertTrue(home.menuList.stream().anyMatch(entry -> entry.menuName == R.string.lp_getrewards));
            home.onLeftMenuSelected(R.string.lp_getrewards);
            rewards = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(RewardsActivity.class.getName(), rewards.getComponent().getClassName());
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class, rewards).setup().get();
        // Waits for either a built adapter or a visible error text, so a screen whose load fails
        // is still returned instead of the wait hanging.
        StartApp.waitFor(() -> activity.mAdapter != null || activity.rewards_error_txt.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** A reward card's "Get this deal" (the card a second after the last tap: Constants.preventDoubleClick). */
    private void claimReward(RewardsActivity activity, int index) throws Exception {
        RecyclerView outer = activity.rewards_recycler;
        // Without an explicit measure and layout the RecyclerView creates no children, and
        // getChildAt(0) would be null. The 6000 px height gives room for several cards.
        outer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        outer.layout(0, 0, 1080, 6000);
        // The outer list's first row holds the inner list of reward cards, and index picks a card
        // inside that inner list.
        RecyclerView inner = outer.getChildAt(0).findViewById(R.id.recyclerView);
        // lastClickTime is a static field, so a tap from an earlier test or call would remain. It
        // is zeroed by reflection, and then the clock is moved on 2 s so that preventDoubleClick
        // lets this tap through.
        Field last = Constants.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        inner.getChildAt(index).findViewById(R.id.benefits_parent_lay).performClick();
        // Tapping the card opens a details dialog, and its positive button makes the claim.
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsThePointsAndAClaimSpendsThemForAVoucher() throws Exception {
        // M100001 starts with 900 points, and their single section fills the adapter with one
        // item.
        RewardsActivity activity = openRewards("M100001", "rose123", false);
        assertTrue(activity.rewards_points_txt.getText().toString().contains("900"));
        assertEquals(1, activity.mAdapter.getItemCount());
        // a reward card says where it opens its details
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(((RecyclerView) activity.rewards_recycler.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.benefits_parent_lay));

        // the photo shoot (800 points) gives a voucher; the membership rewards restart the app instead
        claimReward(activity, 2);
        // The claim's reply is asynchronous, so the popup intent is peeked first and taken only
        // once it exists.
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent popupIntent = shadowOf(activity).getNextStartedActivity();
        RewardsPopupActivity popup = Robolectric.buildActivity(RewardsPopupActivity.class, popupIntent).setup().get();
        assertTrue(popup.success_content.getText().toString().contains("voucher code"));
        // 900 points minus the 800 for the photo shoot leaves 100 in the store.
        assertEquals(100, number(backend.store.member("M100001"), "REWARDPOINTS"));

        // the popup's voucher button answers 2: the list comes again, with the availed offer
        StartApp.assertTappable(popup.success_pop_cta_lay);
        popup.success_pop_cta_lay.performClick();
        // Robolectric does not return the popup's result by itself, so its code and intent are
        // handed to the activity by hand, and this triggers the reload.
        shadowOf(activity).receiveResult(popupIntent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        StartApp.waitFor(() -> activity.mAdapter.getItemCount() == 2);
        assertTrue(activity.rewards_points_txt.getText().toString().contains("100"));
    }

    @Test
    public void tooFewPointsShowsTheServersMessageAndNoPopup() throws Exception {
        // Comes in through the push path. M200001 holds 200 points, and card 0 costs 500.
        RewardsActivity activity = openRewards("M200001", "oak123", true);
        claimReward(activity, 0);
        StartApp.waitFor(() -> activity.rewards_error_txt.getVisibility() == View.VISIBLE);
        assertEquals("You need 500 points for this reward; you have 200.", activity.rewards_error_txt.getText().toString());
        // No popup started and the stored points still at 200 show that a rejected claim changes
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(200, number(backend.store.member("M200001"), "REWARDPOINTS"));
    }

    /**
     * On a phone the first reward's countdown reads on one line inside its timer row,
     * which the card shows for that reward (the three numbers stood one a line beside an empty
     * row), and each card's picture heads its card.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheRewardsCountdownReadsOnOneLineInItsRow() throws Exception {
        RewardsActivity activity = openRewards("M100002", "lotus456", false);
        // Advancing 2 s lets the posted layout and timer work run before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View card = ((RecyclerView) activity.rewards_recycler.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0);
        View timer = card.findViewById(R.id.offer_expiry_timer);
        View hours = card.findViewById(R.id.tvHr), seconds = card.findViewById(R.id.tvSec);
        StartApp.assertReachable(hours, seconds);
        // The hours text must sit inside the timer row, and an equal top for hours and seconds
        // means they are on one line.
        assertEquals(timer, hours.getParent());
        assertEquals(hours.getTop(), seconds.getTop());
        assertTrue(((android.widget.TextView) hours).getText().toString().endsWith(" : "));
        // The picture's bottom may not pass the title's top, so the image sits above it in the
        // card.
        assertTrue(card.findViewById(R.id.reward_benefits_imgview).getBottom() <= card.findViewById(R.id.benefits_title).getTop());
    }
}
