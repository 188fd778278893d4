package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;
import backend.MatchesEndpoints;
import backend.Store;

/**
 * The match and result lists against the backend stand-in, reached as the app reaches them: the
 * matches tab of HomeScreen (6.1, 6.2) and the blocked / ignored profile lists (6.6, 6.7).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    private BackendServer server;

    @Before
    public void login() throws Exception {
        server = BackendServer.start(0, Store.DEFAULT_SEED);
        System.setProperty("backend.host", server.hostAndPort());
        ApiClient.reset();
        AppState state = AppState.getInstance();
        state.setMemberMatriID("M200001");
        state.setMemberTokenID(server.store.newToken("M200001"));
        // his partner preferences as the login stores them: women of 22-29, 150-170 cm, Hindu, Tamil, India
        state.Member_PP_Url = "GENDER=F^STAGE=22^ENDAGE=29^STHEIGHT=150^ENDHEIGHT=170^MARITALSTATUS=1^RELIGION=1^MOTHERTONGUERIGHT=1^COUNTRYRIGHT1=98";
        state.Basiclist.clear();
        state.ST_LIMIT = 0;
        HomeScreen.tab_selected = 0;
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.host");
        ApiClient.reset();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
    }

    private SearchResultFragment matchesTab() throws InterruptedException {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.action_matches_tab);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        waitFor(() -> !tab.loading);
        return tab;
    }

    @Test
    public void matchesTabListsThePreferredMembersAndActsOnACard() throws Exception {
        SearchResultFragment tab = matchesTab();
        assertEquals(1, AppState.getInstance().Basiclist.size());
        assertEquals("M100001", AppState.getInstance().Basiclist.get(0).MATRIID);

        tab.ShortListProfileInvoke(0, null, 0, AppState.getInstance().Basiclist);
        com.google.gson.JsonObject me = server.store.member("M200001");
        waitFor(() -> MatchesEndpoints.has(me, "SHORTLISTIDS", "M100001"));
        assertEquals("Y", AppState.getInstance().Basiclist.get(0).PROFILESHORTLISTED);

        tab.notifymeEnable(0, AppState.getInstance().Basiclist);
        waitFor(() -> MatchesEndpoints.has(me, "NOTIFYIDS", "M100001"));

        // skip, then undo: the card comes back and nothing is reported viewed
        tab.ViewPopupInvoke(0, 1, 0);
        assertTrue(AppState.getInstance().Basiclist.isEmpty());
        tab.undo();
        assertEquals("M100001", AppState.getInstance().Basiclist.get(0).MATRIID);
        assertFalse(MatchesEndpoints.has(me, "VIEWED", "M100001"));
    }

    @Test
    public void anEmptyMatchListShowsTheNoProfilesMessage() throws Exception {
        AppState.getInstance().Member_PP_Url = "GENDER=F^STAGE=40^ENDAGE=45";
        SearchResultFragment tab = matchesTab();
        assertTrue(AppState.getInstance().Basiclist.isEmpty());
        assertEquals(android.view.View.VISIBLE, tab.tryAgain.getVisibility());
        assertEquals(tab.getString(R.string.srch_no_profiles), tab.tryAgainText.getText().toString());
    }

    @Test
    public void blockedProfilesAreListedAndUnblocked() throws Exception {
        MatchesEndpoints.add(server.store.member("M200001"), "BLOCKEDIDS", "M100002");
        BlockListActivity blocked = Robolectric.buildActivity(BlockListActivity.class,
                new Intent().putExtra("Discover_Position", 6)).setup().get();
        waitFor(() -> AppState.getInstance().Basiclist.size() == 1);
        assertEquals("M100002", AppState.getInstance().Basiclist.get(0).MATRIID);

        blocked.callAPIUnblock("M100002", "Divya Rao", 0);
        waitFor(() -> AppState.getInstance().Basiclist.isEmpty());
        assertFalse(MatchesEndpoints.has(server.store.member("M200001"), "BLOCKEDIDS", "M100002"));
    }

    @Test
    public void ignoredProfilesAreListedAndRemoved() throws Exception {
        MatchesEndpoints.add(server.store.member("M200001"), "IGNOREDIDS", "M100003");
        IgnoreListActivity ignored = Robolectric.buildActivity(IgnoreListActivity.class,
                new Intent().putExtra("Discover_Position", 7)).setup().get();
        waitFor(() -> AppState.getInstance().Basiclist.size() == 1);

        ActionMode mode = ignored.startActionMode(ignored.mActionmode);
        ignored.SearchresultRecyclerview.setNewSelection(0);
        ignored.mActionmode.onActionItemClicked(mode, new RoboMenuItem(R.id.item_delete));
        assertTrue(AppState.getInstance().Basiclist.isEmpty());
        waitFor(() -> !MatchesEndpoints.has(server.store.member("M200001"), "IGNOREDIDS", "M100003"));
    }
}
