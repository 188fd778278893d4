package com.seldenor.newviewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.model.ProfileSummary;
import backend.BackendServer;
import backend.Store;

/** Opening a member's profile from a list (7.1): the pager at the tapped profile, loaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, Store.DEFAULT_SEED);
        System.setProperty("backend.host", server.hostAndPort());
        ApiClient.reset();
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("backend.host");
        ApiClient.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("the profile did not load");
            }
        }
    }

    private static ProfileSummary card(String matriId, String name) {
        ProfileSummary card = new ProfileSummary();
        card.MATRIID = matriId;
        card.NAME = name;
        card.BLOCKED = "N";
        return card;
    }

    /** Logs in from the program's start (SplashScreen's form), up to where it opens the home screen. */
    private static Activity login(String matriId, String password) throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ((EditText) splash.findViewById(R.id.login_username)).setText(matriId);
        ((EditText) splash.findViewById(R.id.login_password)).setText(password);
        splash.findViewById(R.id.login_button).performClick();
        Intent home = StartApp.waitForStart(splash);
        assertNotNull("not logged in", home);
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        return splash;
    }

    /** The page on screen. */
    private static ViewProfileFragment shown(ViewProfilePagerActivity pager) {
        for (androidx.fragment.app.Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ViewProfileFragment
                    && fragment.getArguments().getInt("position") == pager.vpViewPager.getCurrentItem()) {
                return (ViewProfileFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void profileOpensInThePagerAtTheTappedMember() throws Exception {
        Crashlytics.exceptions.clear();
        Activity list = login("M200001", "oak123");
        // the list the member taps a profile in
        AppState.getInstance().Basiclist = new ArrayList<>();
        AppState.getInstance().Basiclist.add(card("M100001", "Asha Kumar"));
        AppState.getInstance().Basiclist.add(card("M100002", "Divya Rao"));
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.position = 1;
        data.page_type = 1016;
        Constants.callViewProfile(list, data, false, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewProfilePagerActivity.class.getName(), opened.getComponent().getClassName());

        ViewProfilePagerActivity pager = Robolectric.buildActivity(ViewProfilePagerActivity.class, opened).setup().get();
        assertEquals(1, pager.vpViewPager.getCurrentItem());
        assertEquals("M100002", pager.mTitle.getText().toString());
        await(() -> shown(pager) != null && shown(pager).vp_obj != null);
        ViewProfileFragment page = shown(pager);
        assertNotNull(page);
        assertEquals("Divya Rao", page.vp_obj.PROFILEDET.PERSONALINFO.NAME);
        ShadowLooper.idleMainLooper();
        StringBuilder problems = new StringBuilder();
        for (Throwable e : Crashlytics.exceptions) {
            java.io.StringWriter trace = new java.io.StringWriter();
            (e.getCause() != null ? e.getCause() : e).printStackTrace(new java.io.PrintWriter(trace));
            problems.append(trace.toString(), 0, Math.min(1500, trace.toString().length())).append('\n');
        }
        // the page was drawn without running into any error it caught
        assertEquals(problems.toString(), 0, Crashlytics.exceptions.size());
        // the member's view was recorded
        assertTrue(server.store.member("M200001").get("VIEWED").toString().contains("M100002"));
    }
}
