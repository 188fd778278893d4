package com.seldenor.dayfirstei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldenor.Push_notification;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * The first interest of the day, opened by its push (type 71) through HomeScreen: the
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

    /** The day's push to the logged-in member, tapped: the screen HomeScreen opens for it, once its suggestions are in. */
    private dayfirsteisuggestion open(HomeScreen home) throws Exception {
        dayfirsteisuggestion screen = start(home);
        StartApp.waitFor(() -> screen.mData.size() > 0);
        return screen;
    }

    /** The day's push to the logged-in member, tapped: the screen HomeScreen opens for it. */
    private dayfirsteisuggestion start(HomeScreen home) throws Exception {
        new Push_notification(home, null).issueNotification(null,
                "{\"messagetype\":71,\"receiverid\":\"M200002\",\"message\":\"Send your first interest of the day\",\"landing\":1}", new Intent());
        List<Notification> posted = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent[] tapped = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntents();
        HomeScreen landing = Robolectric.buildActivity(HomeScreen.class, tapped[tapped.length - 1]).setup().get();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(dayfirsteisuggestion.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(dayfirsteisuggestion.class, next).setup().get();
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

    /**
     * On a phone of 360 x 740 dp the screen shows the title it sets on its toolbar; the
     * first visit's coach mark holds its words and a tap takes both away (it had no height and its
     * words stayed); Reload shows only in the error screen of a failed load (it showed under the
     * cards).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheTitleTheCoachMarkAndReloadShowWhereTheyBelong() throws Exception {
        HomeScreen home = StartApp.login("M200002", "pine456");
        dayfirsteisuggestion screen = open(home);
        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertNotNull("no toolbar", toolbar);
        StartApp.assertReachable(toolbar);
        assertEquals("PROFILES CHOSEN FOR YOU", toolbar.getTitle().toString());
        StartApp.assertTappable(screen.disp_coach_mark);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.disp_coach_mark.performClick();
        assertFalse(screen.coach2.isShown());
        View card = screen.mSwipeStack.getTopView();
        StartApp.assertTappable(card.findViewById(R.id.daily_prof_name_title), card.findViewById(R.id.daily_action_Interest),
                card.findViewById(R.id.daily_action_Skip));
        assertFalse(screen.reload_btn.isShown());

        backend.add("dayfirsteimatches", request -> BackendServer.error(500, "Please try later"));
        dayfirsteisuggestion failed = start(home);
        StartApp.waitFor(() -> failed.error_screen.isShown());
        StartApp.assertTappable(failed.reload_btn);
    }
}
