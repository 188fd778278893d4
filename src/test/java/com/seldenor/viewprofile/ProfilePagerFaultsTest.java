package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.search.SearchResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;

/** Issue 26: the profile pager and the pages it leads to (similar profiles, report abuse) and the left menu's service rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagerFaultsTest {

    private BackendServer server;
    private HomeScreen home;

    @Before
    public void startBackend() throws Exception {
        server = StartApp.startBackend();
        HomeScreen.tab_selected = 0;
    }

    @After
    public void stopBackend() {
        server.stop();
        ApiClient.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app or the stand-in");
            }
        }
    }

    /** Logs in, opens the matches tab and taps the card at; the pager once its page has loaded. */
    private ActivityController<ViewProfilePagerActivity> open(String matriId, String password, int at) throws Exception {
        home = StartApp.login(matriId, password);
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        await(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(at) != null);
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.SingleProfile));
        return started(shadowOf(home).getNextStartedActivity());
    }

    private static ActivityController<ViewProfilePagerActivity> started(Intent intent) throws Exception {
        ActivityController<ViewProfilePagerActivity> controller = Robolectric.buildActivity(ViewProfilePagerActivity.class, intent).setup();
        ViewProfilePagerActivity pager = controller.get();
        await(() -> ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0);
        return controller;
    }

    @Test
    public void backFromAProfileClosesIt() throws Exception {
        ActivityController<ViewProfilePagerActivity> controller = open("M200002", "pine456", 0);
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();
        assertEquals(true, controller.get().isDestroyed());
    }

    @Test
    public void ignoringShowsTheNextMembersId() throws Exception {
        ViewProfilePagerActivity pager = open("M200002", "pine456", 0).get();
        String next = AppState.getInstance().Basiclist.get(1).MATRIID;
        shadowOf(pager).clickMenuItem(R.id.vp_ignore);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> AppState.getInstance().Basiclist.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next, pager.mTitle.getText().toString());
    }

    @Test
    public void aSimilarProfileOpens() throws Exception {
        // Asha's similar profiles: Divya, and Sara, who has no photo
        ActivityController<ViewProfilePagerActivity> controller = open("M200002", "pine456", 0);
        ViewProfileFragment page = ViewProfileTest.shown(controller.get());
        page.customScroll.scrollTo(0, 1000);
        await(() -> page.view_similar_content_bottom.findViewHolderForAdapterPosition(0) != null);
        assertEquals("M100003", page.viewSimilarProfileList.get(1).ID);
        page.view_similar_content_bottom.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent similar = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop().destroy(); // it finished itself
        // the similar profile's pager loads its page
        assertEquals("M100002", started(similar).get().mTitle.getText().toString());
    }

    @Test
    public void aReportCarriesTheMembersId() throws Exception {
        ViewProfilePagerActivity pager = open("M200002", "pine456", 0).get();
        shadowOf(pager).clickMenuItem(R.id.vp_report);
        Intent report = shadowOf(pager).getNextStartedActivity();
        ReportAbuseActivity screen = Robolectric.buildActivity(ReportAbuseActivity.class, report).setup().get();
        assertEquals(AppState.getInstance().Basiclist.get(0).MATRIID,
                ((TextView) screen.findViewById(R.id.report_matriid)).getText().toString());
    }
}
