/*
 * Walks logged-in members through ignoring profiles and lifting those ignores again. The backend
 * is started by StartApp before each test and stopped after it. The helpers chain the screens:
 * next replays the last intent an activity started, ignoreItem confirms the ignore menu item, and
 * awaitPage polls until the pager shows a loaded profile. The assertions read the shared AppState
 * list that the pagers page through and the member's IGNOREDIDS in the server store. A second test
 * opens a profile by ID search and checks that it shows no paging arrows and closes with a result
 * code on ignore.
 */
package com.seldenor.viewprofile;

import static com.seldenor.viewprofile.ProfilePagerFaultsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.search.IgnoreListActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.settings.AdvancedSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.api.ApiClient;
import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * An ignore lifted from the profile menu of the ignored list's pager, and the ignore of a
 * profile found by its Matri ID.
 */
@RunWith(RobolectricTestRunner.class)
public class IgnoreLiftTest {

    /**
     * Started before each test and stopped after it; the tests read its store to see what the app
     * sent.
     */
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = StartApp.startBackend();
        // The home tab index is a static, so it is reset here instead of carrying over from
        // another test.
        HomeScreen.tab_selected = 0;
    }

    @After
    public void stopBackend() {
        server.stop();
        // The API client is reset along with the server, so the next test starts with a fresh
        // client.
        ApiClient.reset();
    }

    /** The screen the activity started last, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Every pending started intent is drained and only the last is kept, because earlier steps
        // may have started other screens first; with none started, last stays null and the next
        // line throws.
        Intent last = null;
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            last = started;
        }
        // The test fails on a class-name mismatch if the last started screen is not the expected
        // one.
        assertEquals(screen.getName(), last.getComponent().getClassName());
        return Robolectric.buildActivity(screen, last).setup().get();
    }

    /** The profile menu's ignore item, confirmed. */
    private static void ignoreItem(Activity profile) {
        // The ignore item asks for confirmation, so the latest dialog is taken as an appcompat
        // AlertDialog and its positive button is clicked.
        shadowOf(profile).clickMenuItem(R.id.vp_ignore);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The pager's page on screen once its profile of member has loaded. */
    private static void awaitPage(ViewProfilePagerActivity pager, String member) throws InterruptedException {
        // shown(pager) is checked for null before its fields are read; a page counts only once its
        // profile object has loaded and its ID matches.
        await(() -> ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).vp_obj != null
                && member.equals(ViewProfileTest.shown(pager).profileMatriId));
    }

    @Test
    public void liftingAnIgnoreMovesThePagerOnAndTheLastGoesHome() throws Exception {
        // Divya ignores Ravi and then Arjun from the profile pager of her matches tab
        HomeScreen home = StartApp.login("M100002", "lotus456");
        // changeMenu selects the home tab, and idling the looper lets the tab's fragment attach
        // before currentFragment is read.
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        await(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null);
        // The first match must be M200001, so that the two ignores and the later lifts go in a
        // known order.
        assertEquals("M200001", AppState.getInstance().Basiclist.get(0).MATRIID);
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SingleProfile));
        // The pager is built from the intent the home screen started when the row was tapped.
        ActivityController<ViewProfilePagerActivity> matches = Robolectric.buildActivity(ViewProfilePagerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        awaitPage(matches.get(), "M200001");
        ignoreItem(matches.get());
        // After the first ignore the pager must move on to the next profile in the list.
        awaitPage(matches.get(), "M200002");
        ignoreItem(matches.get());
        // Ignoring the last profile closes the pager; the controller is then taken through pause,
        // stop and destroy so it is not left running while later screens are built.
        await(matches.get()::isFinishing);
        matches.pause().stop().destroy();

        // she lifts both ignores from the ignored list's pager
        home.onLeftMenuSelected(R.string.lp_lgout);
        // The left-menu entry chosen above must lead to the settings screen, as next asserts; from
        // there the chain goes through advanced settings to the ignored list.
        SettingsFragment settings = next(home, SettingsFragment.class);
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = next(settings, AdvancedSettings.class);
        advanced.findViewById(R.id.settings_ignored_profiles).performClick();
        IgnoreListActivity ignored = next(advanced, IgnoreListActivity.class);
        // The ignored list loads asynchronously, and its first row must be bound before it can be
        // tapped.
        await(() -> ignored.list_view_common.findViewHolderForAdapterPosition(0) != null);
        assertEquals("M200001", AppState.getInstance().Basiclist.get(0).MATRIID);
        ViewProfileTest.tap(ignored.list_view_common.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SingleProfile));
        ViewProfilePagerActivity pager = next(ignored, ViewProfilePagerActivity.class);
        awaitPage(pager, "M200001");

        ignoreItem(pager);
        // the reply takes Ravi off the list; the pager's layout pass checks that its adapter was told
        await(() -> AppState.getInstance().Basiclist.size() == 1);
        assertFalse(MatchesEndpoints.has(server.store.member("M100002"), "IGNOREDIDS", "M200001"));
        // A layout pass is forced by hand at a fixed 480 by 800 size, so the pager checks its
        // adapter against the shortened list and moves to the remaining profile.
        View decor = pager.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        awaitPage(pager, "M200002");
        assertEquals("M200002", pager.mTitle.getText().toString());

        ignoreItem(pager);
        await(pager::isFinishing);
        // With no profile left, the pager starts the home screen as it finishes.
        assertEquals(HomeScreen.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MatchesEndpoints.has(server.store.member("M100002"), "IGNOREDIDS", "M200002"));
    }

    @Test
    public void aProfileFoundByItsIdShowsNoArrowsAndClosesOnAnIgnore() throws Exception {
        HomeScreen home = StartApp.login("M200002", "pine456");
        // The search tab is selected through the bottom navigation, and a second of looper time
        // lets the tab's views exist before the ID field is looked up.
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView id = home.findViewById(R.id.search_by_id_edit_text);
        id.setText("M100001");
        // The search action on the editor starts the profile screen for that ID, which next then
        // builds.
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewProfileActivity profile = next(home, ViewProfileActivity.class);
        ViewProfileFragment page = (ViewProfileFragment) profile.getSupportFragmentManager().findFragmentById(R.id.vpViewContainer);
        await(() -> page.vp_obj != null);
        // A profile opened on its own has no neighbours to page to, so both arrows must be hidden.
        assertEquals(View.GONE, page.getView().findViewById(R.id.vp_prev).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.vp_next).getVisibility());

        ignoreItem(profile);
        await(profile::isFinishing);
        // The profile closes with result code 1214, and the home screen stays on the search tab.
        assertEquals(1214, shadowOf(profile).getResultCode());
        assertEquals(R.id.action_search_tab, home.bottomNavigation.getSelectedItemId());
        // Here the ignore must be stored, unlike the lifts above where the ID must be gone.
        assertTrue(MatchesEndpoints.has(server.store.member("M200002"), "IGNOREDIDS", "M100001"));
    }
}
