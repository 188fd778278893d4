package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.MatchesEndpoints;

/** The search form's "don't show" ticks leave out whom the member contacted, shortlisted or viewed. */
@RunWith(RobolectricTestRunner.class)
public class DontShowTest {

    private BackendServer backend;
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        SearchFormTest.freshProcess();
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Ticks (or unticks) the boxes, searches, and gives the members the result list shows. */
    private List<String> searchAfterClicking(int... boxes) throws Exception {
        for (int box : boxes) home.findViewById(box).performClick();
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(StartApp.waitFor(() -> results.Search_ProgressBar.getVisibility() == View.GONE));
        List<String> ids = new ArrayList<>();
        AppState.getInstance().Basiclist.forEach(profile -> ids.add(profile.MATRIID));
        return ids;
    }

    @Test
    public void eachDontShowTick_leavesOutThoseItNames() throws Exception {
        // Divya's search finds Ravi (M200001) and Arjun (M200002); she sent Ravi an interest,
        // shortlisted Arjun and viewed both
        backend.store.addInterest("M100002", "M200001");
        JsonObject divya = backend.store.member("M100002");
        MatchesEndpoints.add(divya, "SHORTLISTIDS", "M200002");
        MatchesEndpoints.add(divya, "VIEWED", "M200001");
        MatchesEndpoints.add(divya, "VIEWED", "M200002");
        home = StartApp.login("M100002", "lotus456");
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // all four ticks come on; "already contacted" alone left on, then "already shortlisted" alone, then "already viewed"
        assertEquals(List.of("M200002"), searchAfterClicking(R.id.already_shortlisted, R.id.already_viewed));
        assertEquals(List.of("M200001"), searchAfterClicking(R.id.already_contacted, R.id.already_shortlisted));
        assertEquals(List.of(), searchAfterClicking(R.id.already_shortlisted, R.id.already_viewed));
    }
}
