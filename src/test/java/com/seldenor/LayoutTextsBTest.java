/*
 * Checks that the search results' try-again and undo links and the settings' account rows stay
 * hidden until their condition holds. Each test starts a backend and resets the static
 * HomeScreen.tab_selected to 0, then signs in through StartApp.login. The search test moves
 * through the bottom tab to SearchResultActivity and waits for results. The settings test clicks
 * Account and checks that its rows appear.
 */
package com.seldenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.search.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/**
 * Views the code shows only on a condition start hidden, so they do not lie
 * over the screen they belong to (the search results' try-again and undo links, the settings'
 * account rows).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutTextsBTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = StartApp.startBackend();
        // The static tab choice would otherwise carry over from a previous test.
        HomeScreen.tab_selected = 0;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loadedSearchResultsShowNoTryAgainOrUndo() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        // One second of looper time lets the search tab's fragment attach before its button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // A set adapter and a non-empty Basiclist together show that the results have loaded.
        assertTrue(StartApp.waitFor(() -> results.SearchResAdapter != null && !AppState.getInstance().Basiclist.isEmpty()));
        for (int id : new int[]{R.id.tryagain, R.id.my_ei_undo, R.id.my_pm_undo, R.id.my_req_undo, R.id.View_undo}) {
            // The message is the view's resource entry name, so a failure says which link was
            // shown.
            assertFalse(results.getResources().getResourceEntryName(id), results.findViewById(id).isShown());
        }
    }

    @Test
    public void accountRowsShowOnlyUnderAccount() throws Exception {
        StartApp.login("M200001", "oak123");
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        assertFalse(settings.settings_logout.isShown());
        assertFalse(settings.settings_delete.isShown());
        // Only the Account click reveals logout and delete; before it both must be hidden.
        settings.findViewById(R.id.Account).performClick();
        assertTrue(settings.settings_logout.isShown());
        assertTrue(settings.settings_delete.isShown());
    }
}
