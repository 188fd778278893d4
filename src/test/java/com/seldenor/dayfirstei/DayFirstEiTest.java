package com.seldenor.dayfirstei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldenor.Push_notification;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * The first interest of the day (job 4.4), opened by its push (type 71) through HomeScreen: the
 * suggestions are the member's matches with no interest sent yet; the card shown is marked viewed,
 * a right swipe sends the interest.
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

    /** The day's push to the logged-in member, tapped: the screen HomeScreen opens for it. */
    private dayfirsteisuggestion open(HomeScreen home) throws Exception {
        new Push_notification(home, null).issueNotification(null,
                "{\"messagetype\":71,\"receiverid\":\"M200002\",\"message\":\"Send your first interest of the day\",\"landing\":1}", new Intent());
        List<Notification> posted = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent[] tapped = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntents();
        HomeScreen landing = Robolectric.buildActivity(HomeScreen.class, tapped[tapped.length - 1]).setup().get();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(dayfirsteisuggestion.class.getName(), next.getComponent().getClassName());
        dayfirsteisuggestion screen = Robolectric.buildActivity(dayfirsteisuggestion.class, next).setup().get();
        StartApp.waitFor(() -> screen.mData.size() > 0);
        return screen;
    }

    @Test
    public void suggestsMatchesAndARightSwipeSendsTheInterest() throws Exception {
        HomeScreen home = StartApp.login("M200002", "pine456");
        dayfirsteisuggestion screen = open(home);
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
        dayfirsteisuggestion again = open(home);
        assertEquals(1, again.mData.size());
        assertTrue(!again.mData.get(0).ID.equals(first));
    }

    @Test
    public void aFailedSuggestionsCallShowsTheErrorScreenNotAnEndlessSpinner() throws Exception {
        backend.add("dayfirsteimatches", request -> BackendServer.error(500, "Please try later"));
        dayfirsteisuggestion screen = open(StartApp.login("M200002", "pine456"));
        assertTrue(screen.error_screen.isShown());
        assertTrue(!screen.ProgressBar.isShown());
    }
}
