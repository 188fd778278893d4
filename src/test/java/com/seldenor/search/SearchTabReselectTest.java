/*
 * Shows the Search tab, taps it a second time, and checks that the same form fragment stays
 * current and still starts a search whose results load. The looper is idled after each tap so
 * fragment changes apply before the check.
 */
package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.BackendServer;

/** The Search tab tapped again while it is shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTabReselectTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each run starts from a fresh process and a new backend, as in SearchScreensReachTest.
        SearchFormTest.freshProcess();
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void searchTabTappedAgain_keepsAWorkingForm() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        View searchTab = home.bottomNavigation.findViewById(R.id.action_search_tab);
        searchTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Search_Fragment form = (Search_Fragment) home.currentFragment;
        // The second tap is the reselect under test; it must not swap in a new fragment.
        searchTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // assertSame checks identity, so an equal but new fragment fails.
        assertSame(form, home.currentFragment);
        StartApp.show("search_tab_again", home);

        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        // The progress bar going away marks the end of the search request.
        assertTrue(StartApp.waitFor(() -> results.Search_ProgressBar.getVisibility() == View.GONE));
        // A non-empty result list in the shared app state shows that the search returned results.
        assertFalse(AppState.getInstance().Basiclist.isEmpty());
        StartApp.show("search_results", results);
    }
}
