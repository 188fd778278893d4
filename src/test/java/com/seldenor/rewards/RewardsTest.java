package com.seldenor.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static backend.Store.number;

/** Rewards (job 4.5): the left menu's rewards screen, a claim and its result popup, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private RewardsActivity openRewards(String matriId, String password) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText(matriId);
        splash.passwordTxt.setText(password);
        splash.loginBtn.performClick();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();
        home.onLeftMenuSelected(R.string.lp_getrewards);
        Intent rewards = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardsActivity.class.getName(), rewards.getComponent().getClassName());
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class, rewards).setup().get();
        StartApp.waitFor(() -> activity.mAdapter != null || activity.rewards_error_txt.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The first reward card's "Get this deal". */
    private void claimFirstReward(RewardsActivity activity, int index) {
        RecyclerView inner = activity.rewards_recycler.getChildAt(0).findViewById(R.id.recyclerView);
        inner.measure(0, 0);
        inner.layout(0, 0, 1000, 5000);
        inner.getChildAt(index).findViewById(R.id.benefits_parent_lay).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsThePointsAndAClaimSpendsThemForAVoucher() throws Exception {
        RewardsActivity activity = openRewards("M100001", "rose123");
        assertTrue(activity.rewards_points_txt.getText().toString().contains("900"));
        assertEquals(1, activity.mAdapter.getItemCount());

        claimFirstReward(activity, 0);
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent popupIntent = shadowOf(activity).getNextStartedActivity();
        RewardsPopupActivity popup = Robolectric.buildActivity(RewardsPopupActivity.class, popupIntent).setup().get();
        assertTrue(popup.success_content.getText().toString().contains("voucher code"));
        assertEquals(400, number(backend.store.member("M100001"), "REWARDPOINTS"));

        // the popup's voucher button answers 2: the list comes again, with the availed offer
        popup.success_pop_cta_lay.performClick();
        shadowOf(activity).receiveResult(popupIntent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        StartApp.waitFor(() -> activity.mAdapter.getItemCount() == 2);
        assertTrue(activity.rewards_points_txt.getText().toString().contains("400"));
    }

    @Test
    public void tooFewPointsShowsTheServersMessageAndNoPopup() throws Exception {
        RewardsActivity activity = openRewards("M200001", "oak123");
        claimFirstReward(activity, 0);
        StartApp.waitFor(() -> activity.rewards_error_txt.getVisibility() == View.VISIBLE);
        assertEquals("You need 500 points for this reward; you have 200.", activity.rewards_error_txt.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(200, number(backend.store.member("M200001"), "REWARDPOINTS"));
    }
}
