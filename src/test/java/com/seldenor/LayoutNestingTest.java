/*
 * Checks that views shown only together with their container stay hidden while the code keeps that
 * container hidden. Each test logs in, moves from screen to screen through intents the previous
 * activity started, and asserts isShown on the nested views. started drains the shadow's queue of
 * started intents until it finds the wanted class, so other screens launched along the way are
 * skipped. await advances the main looper's clock on every poll so delayed posts fire. setUp and
 * tearDown reset static state shared across tests.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.PaymentCardMain;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.upgrade.UpgradePayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * Views that the code shows only with their container sit inside it, so they
 * stay hidden while the code keeps the container hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutNestingTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        // A static field outlives a single test in the same JVM; resetting it makes each login
        // open the same tab.
        HomeScreen.tab_selected = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clears ApiClient's static state between tests.
        ApiClient.reset();
    }

    /** The screen the activity started (others it started skipped), built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes the intent it returns, so skipped intents are
        // gone for good and a later lookup cannot find them. A null intent ends the loop, and the
        // error names the missing class.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getName() + " not started");
    }

    /** Waits as the main looper's clock runs (the list and the page lay out and time their loading). */
    private static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        return StartApp.waitFor(() -> {
            // idleFor moves the fake clock as well as running tasks; without it, postDelayed work
            // would never run while waitFor polls.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    @Test
    public void anUnblockedProfileShowsNoUnblock() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        // the list lays out its cards as the main looper's clock runs
        assertTrue(StartApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // getView can still be null before the fragment's view is created, so it is checked
            // before the list is touched.
            return tab.getView() != null && !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null;
        }));
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SingleProfile));
        ViewProfilePagerActivity pager = next(home, ViewProfilePagerActivity.class);
        // A positive loadingViewprofileSecs is taken as the sign that the shown page has bound its
        // profile data.
        assertTrue(await(() -> ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0));
        ViewProfileFragment page = ViewProfileTest.shown(pager);
        // "N" confirms the opened profile is not blocked, so the unblock sublayout must not show.
        assertEquals("N", page.Block_Check);
        assertFalse(page.tv_vp_innerlay_int_unblock_sub.isShown());
    }

    @Test
    public void theDomesticPaymentTabsShowNoOverseasLabels() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.onLeftMenuSelected(R.string.upgrade_now);
        UpgradeMain landing = next(home, UpgradeMain.class);
        assertTrue(StartApp.waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0));
        // Child 1 is the second package row in the list.
        landing.upgrade_pkg_list.getChildAt(1).findViewById(R.id.pkg_row_pay).performClick();
        UpgradePayment review = Robolectric.buildActivity(UpgradePayment.class, started(landing, PaymentOptions.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        review.findViewById(R.id.upgrade_crdt_card_txt_view_layout).performClick();
        PaymentCardMain tabs = next(review, PaymentCardMain.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The credit-card label being shown proves the tabs are laid out, so the hidden checks
        // that follow are meaningful.
        assertTrue(tabs.findViewById(R.id.credit_card_label).isShown());
        assertFalse(tabs.findViewById(R.id.credit_debit_nri_label).isShown());
        assertFalse(tabs.findViewById(R.id.discove_amex_nri_label).isShown());
        assertFalse(tabs.findViewById(R.id.Doorsetp_label_nri).isShown());
    }
}
