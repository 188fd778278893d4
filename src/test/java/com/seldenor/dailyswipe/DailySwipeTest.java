package com.seldenor.dailyswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.dashboard.DashboardFragment;
import com.seldenor.dashboard.DashboardTest;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * The daily recommendations (job 4.3), opened from the dashboard's daily card: the member's matches
 * not yet viewed, the tapped one first; the card shown is marked viewed (so the next dashboard
 * leaves it out), a right swipe sends the interest.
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
    public void theDashboardCardOpensTheTappedRecommendationAndARightSwipeSendsTheInterest() throws Exception {
        HomeScreen home = StartApp.login("M200002", "pine456");
        DashboardFragment dashboard = DashboardTest.dashboard(home, DashboardFragment.POS_DAILY_RECOMMENDS);
        // M200002's preference admits two members, neither viewed yet: the second tapped
        assertEquals(2, AppState.getInstance().daily6_list.size());
        String second = AppState.getInstance().daily6_list.get(1).ID;
        DashboardTest.row(dashboard, DashboardFragment.POS_DAILY_RECOMMENDS).getChildAt(0).findViewById(R.id.ivProfile2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DailySwipe.class.getName(), intent.getComponent().getClassName());

        DailySwipe daily = Robolectric.buildActivity(DailySwipe.class, intent).setup().get();
        assertEquals(second, daily.mData.get(0).ID);
        StartApp.waitFor(() -> MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", second));
        assertTrue(MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", second));

        daily.mSwipeStack.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        daily.mSwipeStack.layout(0, 0, 1080, 1600);
        daily.mSwipeStack.swipeTopViewToRight();
        StartApp.waitFor(() -> backend.store.interest("M200002", second) != null);
        assertNotNull(backend.store.interest("M200002", second));

        // the dashboard again recommends only the one not viewed
        home.changeMenu(R.id.action_dashboard_tab, 0);
        StartApp.waitFor(() -> home.currentFragment != dashboard && AppState.getInstance().daily6_list.size() == 1);
        assertEquals(1, AppState.getInstance().daily6_list.size());
        assertTrue(!AppState.getInstance().daily6_list.get(0).ID.equals(second));
    }
}
