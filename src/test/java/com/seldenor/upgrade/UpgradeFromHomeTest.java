package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** From the start: a free member logs in and the home menu's upgrade button opens the landing. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFromHomeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theUpgradeButtonOfAFreeMemberOpensTheLanding() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("M100002");
        splash.passwordTxt.setText("lotus456");
        splash.loginBtn.performClick();
        // StartApp.waitForStart returns the intent the splash starts once the login reply arrives,
        // and the home screen is built on that intent.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();
        assertEquals(View.VISIBLE, home.drawerHeader.menuUpgradeBtn.getVisibility());
        home.drawerHeader.menuUpgradeBtn.performClick();
        // Only the next started intent is read here, unlike the base's started, which skips past
        // others.
        Intent upgrade = shadowOf(home).getNextStartedActivity();
        assertEquals(UpgradeMain.class.getName(), upgrade.getComponent().getClassName());

        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, upgrade).setup().get();
        StartApp.waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        assertEquals(3, landing.upgrade_pkg_list.getChildCount());
    }
}
