/*
 * Drives the splash, login and logout flow under Robolectric against a backend that setUp starts
 * and tearDown stops for every test. submit builds SplashScreen as a push landing, fills its form
 * and taps login. login waits through StartApp.waitForStart for the intent the splash launches,
 * then builds the HomeScreen it names from that intent. The tests cover a relaunch on the stored
 * token, a forced-upgrade flag that halts at a dialog, refused passwords and two logout routes.
 * They read the RememberPassword preference store to see what each step leaves behind. Login state
 * also sits in statics (AppState, GlobalLoginState, HomeScreen fields), which one test clears by
 * hand to act as a new process.
 */
package com.seldenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.BuildConfig;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.dashboard.DashBoradGroupClass;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.LogoutActivity;
import com.seldenor.home.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;
import app.state.GlobalLoginState;
import backend.BackendServer;

/** The start: login from the form, a forced upgrade, a wrong password, logout from the left menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Kept only so tearDown can stop the backend this test's setUp started.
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
     * Returns the splash so callers can wait on what it starts next or inspect its form
     * afterwards.
     */
    private SplashScreen submit(String username, String password) {
        // started as a push landing: its extras must reach HomeScreen
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                .putExtra("FromPushnotification", true).putExtra("messageType", 5);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, push).setup().get();
        // Fails at once if the splash skipped its form, which it does when a stored token logs in
        // by itself (see the first test).
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
        splash.usernameTxt.setText(username);
        splash.passwordTxt.setText(password);
        splash.loginBtn.performClick();
        return splash;
    }

    private HomeScreen login() throws Exception {
        // waitForStart yields the intent the splash launched, or null when nothing was started;
        // the wrong-password test relies on the null.
        Intent next = StartApp.waitForStart(submit("M100002", "lotus456"));
        // The failure message is the latest toast, so a refused login reports the app's own text
        // rather than a bare null.
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        // Building HomeScreen from the launched intent carries over the push extras that submit
        // put on the splash.
        return Robolectric.buildActivity(HomeScreen.class, next).setup().get();
    }

    @Test
    public void loginOpensHomeScreenWithTabsAndMenu_andTheTokenLogsInAgain() throws Exception {
        HomeScreen home = login();
        assertEquals("M100002", AppState.getInstance().getMemberMatriID());
        // The push flag and message type 5 set in submit end up in HomeScreen's statics.
        assertTrue(HomeScreen.fromPushNotification);
        assertEquals(5, HomeScreen.msgType);
        assertEquals(5, home.bottomNavigation.getMenu().size());
        // size() - 2 is the second-to-last row, where the logout entry is expected.
        assertEquals(R.string.lp_lgout, home.menuList.get(home.menuList.size() - 2).menuName);
        // The adapter must show every row of menuList.
        assertEquals(home.menuList.size(), home.menuRecycleView.getAdapter().getItemCount());

        // The next launch (a new process: no login statics) logs in with the stored token,
        // without the form, and keeps the stored credentials.
        GlobalLoginState.username = GlobalLoginState.password = null;
        SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = StartApp.waitForStart(again);
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        // GONE shows that the token path skipped the form instead of filling and submitting it
        // again.
        assertEquals(View.GONE, again.loginForm.getVisibility());
        // The stored password survives the token login.
        assertEquals("lotus456", new PreferenceStore("RememberPassword").getString("Password", ""));
    }

    @Test
    public void aForcedUpgradeStopsAtTheUpgradeDialog() throws Exception {
        // Set in the default store before submit, so the flag is already present when the login
        // reply is handled.
        new PreferenceStore().put("FORCEUPGRADE", true);
        SplashScreen splash = submit("M100002", "lotus456");
        // waitFor polls the condition until the dialog appears.
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.forceupdate));
        // No activity was started, so the login stopped at the dialog and never reached
        // HomeScreen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // its button opens the app's page in the store
        ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_bm_btn).performClick();
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyOrWrongPasswordShowsTheErrorAndKeepsTheForm() throws Exception {
        SplashScreen splash = submit("M100002", "");
        // The empty password is refused on the device, so the toast is checked with no wait.
        assertEquals(splash.getString(R.string.login_empty_password), ShadowToast.getTextOfLatestToast());

        splash = submit("M100002", "wrong");
        // Cleared after submit, so the toast checked below can only come from the server's reply.
        ShadowToast.reset();
        assertNull(StartApp.waitForStart(splash));
        assertEquals("Invalid Matrimony ID / E-mail or Password.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
        // A refused login stores no token.
        assertEquals("", new PreferenceStore("RememberPassword").getString("User_Token", ""));
    }

    @Test
    public void logoutFromTheMenuClearsTheSessionAndReturnsToSplashScreen() throws Exception {
        HomeScreen home = login();
        // Stays -1 when no row matches; the loop keeps the index of the last matching row.
        int logoutRow = -1;
        for (DashBoradGroupClass entry : home.menuList) {
            if (entry.menuName == R.string.lp_lgout) {
                logoutRow = home.menuList.indexOf(entry);
            }
        }
        // the row opens settings, whose account section holds the logout
        home.onClick(logoutRow, null);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsFragment.class.getName(), settings.getComponent().getClassName());
        SettingsFragment settingsScreen = Robolectric.buildActivity(SettingsFragment.class, settings).setup().get();
        settingsScreen.findViewById(R.id.Account).performClick();
        settingsScreen.findViewById(R.id.settings_logout).performClick();
        // The logout result starts the splash from home, so home is the activity waited on.
        Intent next = StartApp.waitForStart(home);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        // The logout clears both the token and the stored password.
        assertEquals("", new PreferenceStore("RememberPassword").getString("User_Token", ""));
        assertEquals("", new PreferenceStore("RememberPassword").getString("Password", ""));

        // Building the splash from the started intent lets its extras reach the form.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
        // the form keeps the last Matri ID (the logout reply moves to this screen twice)
        assertEquals("M100002", splash.usernameTxt.getText().toString());
    }

    @Test
    public void theLogoutScreenKeepsTheMatriIdForTheLoginForm() throws Exception {
        // Only the session that login leaves behind is needed, not the returned screen.
        login();
        // Built with no intent: the screen starts the logout by itself once set up.
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        Intent next = StartApp.waitForStart(logout);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        // The password is cleared, while the Matri ID still reaches the form below.
        assertEquals("", new PreferenceStore("RememberPassword").getString("Password", ""));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
        assertEquals("M100002", splash.usernameTxt.getText().toString());
    }
}
