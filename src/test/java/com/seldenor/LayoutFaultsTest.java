/*
 * Drives the app under Robolectric against a local backend to check that layout views have the
 * types the code casts them to, and that radio buttons are grouped the way the code reads them.
 * Each test gets a fresh BackendServer from setUp and loses it in tearDown. Screens are chained
 * with next, which builds whatever the previous activity started. afterATodaysMatchesPush reaches
 * HomeScreen through SplashScreen with push extras rather than through the usual StartApp.login
 * helper.
 */
package com.seldenor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.login.SplashScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.settings.EnableMoreAlerts;
import com.seldenor.settings.NotificationSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/**
 * Views of a layout of the type the code takes them as, and radios
 * grouped as the code reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutFaultsTest {

    /**
     * Started before each test and stopped after it, so no test sees another's server.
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
     * Takes the first pending started intent without checking its target, builds the activity and
     * runs it through setup. The class argument only fixes the return type, so the helper relies
     * on from having started the wanted screen before any other.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Divya signs in from a today's-matches push (type 5), which lands on the login form. */
    public static HomeScreen afterATodaysMatchesPush() throws Exception {
        // Clears stored app state first so no earlier session carries into this sign-in.
        AppState.getInstance().ClearAllValues();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                .putExtra("FromPushnotification", true).putExtra("messageType", 5);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, push).setup().get();
        splash.usernameTxt.setText("M100002");
        splash.passwordTxt.setText("lotus456");
        // The click starts the sign-in. StartApp.waitForStart waits for the intent the splash
        // screen then starts, and HomeScreen is built from that intent.
        splash.loginBtn.performClick();
        return Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();
    }

    @Test
    public void aTodaysMatchesPushOpensTheMatchesTabWithItsHeaderRow() throws Exception {
        // a type-5 push (today's matches) lands on the login; the matches list then starts with
        // the today's-matches header, built from add_photo
        HomeScreen home = afterATodaysMatchesPush();
        home.changeMenu(R.id.action_home, 0);
        // Runs queued main-looper tasks so the tab switch from changeMenu completes before
        // currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        // Position 0 is only bound once loading has cleared; reading it earlier would return a
        // null holder.
        assertTrue(StartApp.waitFor(() -> !tab.loading));
        assertNotNull(tab.listview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.todaysmatches));
    }

    @Test
    public void moreAlertsKeepsTheInterestChoiceWhenAMessageChoiceIsMade() throws Exception {
        HomeScreen home = StartApp.login("M100001", "rose123");
        home.onLeftMenuSelected(R.string.lp_lgout);
        SettingsFragment settings = next(home, SettingsFragment.class);
        settings.findViewById(R.id.notification_head).performClick();
        NotificationSettings screen = next(settings, NotificationSettings.class);
        // Advances one second of main-looper time so delayed work posted by the notification
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The scroll container turns visible once the screen's settings have loaded; only then are
        // its rows usable.
        assertTrue(StartApp.waitFor(() -> screen.notificationBinding.notificaionScroll.getVisibility() == android.view.View.VISIBLE));
        screen.notificationBinding.morealerts.performClick();
        EnableMoreAlerts alerts = next(screen, EnableMoreAlerts.class);
        alerts.mBinding.PmClub.performClick();
        // Both radios stay checked only if they sit in separate groups, as the code reads them.
        assertTrue(alerts.mBinding.EIInstant.isChecked());
        assertTrue(alerts.mBinding.PmClub.isChecked());
    }
}
