package com.seldenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.dashboard.DashBoradGroupClass;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.LogoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;
import backend.BackendServer;

/** The start: login from the form, a wrong password, logout from the left menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SplashScreen submit(String username, String password) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
        splash.usernameTxt.setText(username);
        splash.passwordTxt.setText(password);
        splash.loginBtn.performClick();
        return splash;
    }

    private HomeScreen login() throws Exception {
        Intent next = StartApp.waitForStart(submit("M100002", "lotus456"));
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeScreen.class, next).setup().get();
    }

    @Test
    public void loginOpensHomeScreenWithTabsAndMenu_andTheTokenLogsInAgain() throws Exception {
        HomeScreen home = login();
        assertEquals("M100002", AppState.getInstance().getMemberMatriID());
        assertEquals(5, home.bottomNavigation.getMenu().size());
        assertEquals(R.string.lp_lgout, home.menuList.get(home.menuList.size() - 2).menuName);
        assertEquals(home.menuList.size(), home.menuRecycleView.getAdapter().getItemCount());

        // The next launch logs in with the stored token, without the form.
        SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = StartApp.waitForStart(again);
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, again.loginForm.getVisibility());
    }

    @Test
    public void emptyOrWrongPasswordShowsTheErrorAndKeepsTheForm() throws Exception {
        SplashScreen splash = submit("M100002", "");
        assertEquals(splash.getString(R.string.login_empty_password), ShadowToast.getTextOfLatestToast());

        splash = submit("M100002", "wrong");
        ShadowToast.reset();
        assertNull(StartApp.waitForStart(splash));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
        assertEquals("", new PreferenceStore("RememberPassword").getString("User_Token", ""));
    }

    @Test
    public void logoutFromTheMenuClearsTheSessionAndReturnsToSplashScreen() throws Exception {
        HomeScreen home = login();
        int logoutRow = -1;
        for (DashBoradGroupClass entry : home.menuList) {
            if (entry.menuName == R.string.lp_lgout) {
                logoutRow = home.menuList.indexOf(entry);
            }
        }
        home.onClick(logoutRow, null);
        Intent logout = shadowOf(home).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());

        LogoutActivity logoutActivity = Robolectric.buildActivity(LogoutActivity.class, logout).setup().get();
        Intent next = StartApp.waitForStart(logoutActivity);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("", new PreferenceStore("RememberPassword").getString("User_Token", ""));
        assertEquals("", new PreferenceStore("RememberPassword").getString("Password", ""));

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
    }
}
