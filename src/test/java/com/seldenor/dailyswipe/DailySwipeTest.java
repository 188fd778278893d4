package com.seldenor.dailyswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.dashboard.DashboardFragment;
import com.seldenor.dashboard.DashboardTest;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.PPAwarenessPage;
import com.seldenor.upgrade.PaymentOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonObject;

import java.time.Duration;

import app.prefs.PreferenceStore;
import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * The daily recommendations, opened from the dashboard's daily card: the member's matches
 * not yet viewed, the tapped one first; the card shown is marked viewed (so the next dashboard
 * leaves it out), a right swipe sends the interest (a paid member's, a message), a shortlist and a
 * skip are recorded, and the empty stack shows the upgrade offer or the awareness page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts' real heights: a card fits the stack as a member sees it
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
        DailySwipe daily = open(home, dashboard, R.id.ivProfile2);
        assertEquals(second, daily.mData.get(0).ID);
        // the first visit's coach mark says how to swipe; a tap takes it away
        StartApp.assertTappable(daily.daily_coach_mark);
        daily.daily_coach_mark.performClick();
        assertEquals(View.GONE, daily.daily_coach_mark.getVisibility());
        StartApp.waitFor(() -> MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", second));
        assertTrue(MatchesEndpoints.has(backend.store.member("M200002"), "VIEWED", second));
        // the card shows the member and its Interest, Skip and Shortlist on the screen
        View card = daily.mSwipeStack.getTopView();
        StartApp.assertTappable(card.findViewById(R.id.daily_prof_name_title), card.findViewById(R.id.daily_prof_location),
                card.findViewById(R.id.daily_action_Interest), card.findViewById(R.id.daily_action_Skip), card.findViewById(R.id.daily_action_Shortlist));

        tap(daily, R.id.daily_action_Interest);
        StartApp.waitFor(() -> backend.store.interest("M200002", second) != null);
        assertNotNull(backend.store.interest("M200002", second));

        // the dashboard again recommends only the one not viewed
        home.changeMenu(R.id.action_dashboard_tab, 0);
        StartApp.waitFor(() -> home.currentFragment != dashboard && AppState.getInstance().daily6_list.size() == 1);
        assertEquals(1, AppState.getInstance().daily6_list.size());
        assertTrue(!AppState.getInstance().daily6_list.get(0).ID.equals(second));
    }

    /**
     * A free member shortlists the first card and skips the next (marked viewed); with the stack
     * empty after a free member's skip the upgrade offer shows, with the benefits pager, and "pay
     * now" opens the payment options for the package chosen.
     */
    @Test
    public void aFreeMemberShortlistsAndSkipsThenTheEmptyStackOffersTheUpgrade() throws Exception {
        HomeScreen home = StartApp.login("M200002", "pine456");
        DashboardFragment dashboard = DashboardTest.dashboard(home, DashboardFragment.POS_DAILY_RECOMMENDS);
        new PreferenceStore().put("PREF_TOTAL_LAUNCH_COUNT", 1, new int[0]); // not a launch that shows the awareness page
        String first = AppState.getInstance().daily6_list.get(0).ID, second = AppState.getInstance().daily6_list.get(1).ID;
        DailySwipe daily = open(home, dashboard, R.id.ivProfile1);
        tap(daily, R.id.daily_action_Shortlist);
        assertEquals("(" + second + ")", ((TextView) daily.mSwipeStack.getTopView().findViewById(R.id.daily_prof_matriid)).getText().toString());
        tap(daily, R.id.daily_action_Skip);
        JsonObject me = backend.store.member("M200002");
        StartApp.waitFor(() -> daily.pymnt_obj != null);
        assertTrue(MatchesEndpoints.has(me, "SHORTLISTIDS", first) && !MatchesEndpoints.has(me, "SHORTLISTIDS", second));
        assertTrue(MatchesEndpoints.has(me, "VIEWED", second));
        assertNull(backend.store.interest("M200002", second));

        assertEquals(View.VISIBLE, daily.daily6PaymentPromo.getVisibility());
        // the two packages with their names and rates
        StartApp.assertTappable(daily.package1, daily.package2, daily.pay_now);
        assertEquals(5, daily.benifits_viewpager.getAdapter().getCount());
        // either package chosen after the other (their backgrounds are read back as selectors)
        for (View choice : new View[]{daily.package2, daily.package1, daily.package2, daily.package1}) {
            choice.performClick();
        }
        daily.pay_now.performClick();
        Intent pay = shadowOf(daily).getNextStartedActivity();
        assertEquals(PaymentOptions.class.getName(), pay.getComponent().getClassName());
        assertEquals(daily.pymnt_obj.PKGINFO.get("PKG").get(0).PKGID, pay.getIntExtra("PKGID", 0));
    }

    /** A paid member's right swipe (the interest button) sends the default message instead of an interest. */
    @Test
    public void aPaidMembersInterestButtonSendsTheDefaultMessage() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        DailySwipe daily = open(home, DashboardTest.dashboard(home, DashboardFragment.POS_DAILY_RECOMMENDS), R.id.ivProfile1);
        String first = daily.mData.get(0).ID;
        tap(daily, R.id.daily_action_Interest);
        StartApp.waitFor(() -> backend.store.interest("M200001", first) != null);
        assertEquals(daily.getString(R.string.mailer_def_temp).trim(), backend.store.interest("M200001", first).message);
        // the one card gone and no launch counted (a multiple of five): the awareness page
        Intent[] next = new Intent[1];
        StartApp.waitFor(() -> (next[0] = shadowOf(daily).getNextStartedActivity()) != null);
        assertEquals(PPAwarenessPage.class.getName(), next[0].getComponent().getClassName());
    }

    /** A paid member's picks end on the countdown to the next set, with no payment offer. */
    @Test
    public void aPaidMembersPicksEndOnTheCountdownWithoutTheOffer() throws Exception {
        HomeScreen home = StartApp.login("M100001", "rose123");
        DashboardFragment dashboard = DashboardTest.dashboard(home, DashboardFragment.POS_DAILY_RECOMMENDS);
        new PreferenceStore().put("PREF_TOTAL_LAUNCH_COUNT", 1, new int[0]);
        DailySwipe daily = open(home, dashboard, R.id.ivProfile1);
        tap(daily, R.id.daily_action_Skip);
        StartApp.waitFor(() -> daily.progress_complete_txt.length() > 0);
        StartApp.assertReachable(daily.daily6_visit, daily.progress_complete_txt);
        assertFalse(daily.pay_now.isShown() || daily.package1.isShown() || daily.package2.isShown());
    }

    /** DailySwipe as the dashboard's daily card with this picture starts it, laid out on the default screen. */
    private static DailySwipe open(HomeScreen home, DashboardFragment dashboard, int picture) throws Exception {
        DashboardTest.row(dashboard, DashboardFragment.POS_DAILY_RECOMMENDS).getChildAt(0).findViewById(picture).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DailySwipe.class.getName(), intent.getComponent().getClassName());
        DailySwipe daily = Robolectric.buildActivity(DailySwipe.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return daily;
    }

    /** A tap on the top card's button, a second after the last tap; its swipe follows half a second later. */
    private static void tap(DailySwipe daily, int button) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        daily.mSwipeStack.getTopView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
