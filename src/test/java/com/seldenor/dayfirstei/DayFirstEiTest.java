package com.seldenor.dayfirstei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import backend.MatchesEndpoints;

/**
 * The first interest of the day (job 4.4): the suggestions are the member's matches with no interest
 * sent yet; the card shown is marked viewed, a right swipe sends the interest.
 */
@RunWith(RobolectricTestRunner.class)
public class DayFirstEiTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private dayfirsteisuggestion open() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("M200002");
        splash.passwordTxt.setText("pine456");
        splash.loginBtn.performClick();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();
        dayfirsteisuggestion screen = Robolectric.buildActivity(dayfirsteisuggestion.class,
                new Intent(home, dayfirsteisuggestion.class)).setup().get();
        StartApp.waitFor(() -> screen.mData.size() > 0);
        return screen;
    }

    @Test
    public void suggestsMatchesAndARightSwipeSendsTheInterest() throws Exception {
        dayfirsteisuggestion screen = open();
        // M200002's preference (26-34, 150-175 cm, never married or divorced, India) admits two members
        assertEquals(2, screen.mData.size());
        String first = screen.mData.get(0).ID;
        StartApp.waitFor(() -> MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", first));
        assertTrue(MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", first));

        screen.mSwipeStack.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        screen.mSwipeStack.layout(0, 0, 1080, 1600);
        screen.mSwipeStack.swipeTopViewToRight();
        StartApp.waitFor(() -> backend.store.interest("M200002", first) != null);
        assertNotNull(backend.store.interest("M200002", first));

        // the next day's suggestions leave out the member the interest went to
        dayfirsteisuggestion again = Robolectric.buildActivity(dayfirsteisuggestion.class).setup().get();
        StartApp.waitFor(() -> again.mData.size() > 0);
        assertEquals(1, again.mData.size());
        assertTrue(!again.mData.get(0).ID.equals(first));
    }
}
