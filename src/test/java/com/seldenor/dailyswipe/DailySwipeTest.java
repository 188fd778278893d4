package com.seldenor.dailyswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.seldenor.AppState;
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
import backend.MatchesEndpoints;

/**
 * The daily recommendations (job 4.3): the member's matches not yet viewed; the card shown is
 * marked viewed (so the next visit leaves it out), a right swipe sends the interest.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySwipeTest {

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
    public void recommendsUnviewedMatchesAndARightSwipeSendsTheInterest() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("M200002");
        splash.passwordTxt.setText("pine456");
        splash.loginBtn.performClick();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();

        DailySwipe daily = Robolectric.buildActivity(DailySwipe.class, new Intent(home, DailySwipe.class)).setup().get();
        StartApp.waitFor(() -> AppState.getInstance().daily6_list != null && AppState.getInstance().daily6_list.size() > 0);
        // M200002's preference admits two members, neither viewed yet
        assertEquals(2, AppState.getInstance().daily6_list.size());
        String first = AppState.getInstance().daily6_list.get(0).ID;
        StartApp.waitFor(() -> MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", first));
        assertTrue(MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", first));

        daily.mSwipeStack.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        daily.mSwipeStack.layout(0, 0, 1080, 1600);
        daily.mSwipeStack.swipeTopViewToRight();
        StartApp.waitFor(() -> backend.store.interest("M200002", first) != null);
        assertNotNull(backend.store.interest("M200002", first));

        // the next visit recommends only the one not viewed
        Robolectric.buildActivity(DailySwipe.class, new Intent(home, DailySwipe.class)).setup();
        StartApp.waitFor(() -> AppState.getInstance().daily6_list.size() == 1);
        assertEquals(1, AppState.getInstance().daily6_list.size());
        assertTrue(!AppState.getInstance().daily6_list.get(0).ID.equals(first));
    }
}
