/*
 * Robolectric tests that log in a seeded member against a local backend and walk the search tab,
 * search results, refine form, sort sheet, saved searches, matches sub-tabs, blocked list,
 * shortlist intermediate and search by name. They check each control through StartApp's reach and
 * tap helpers, and under a 360 x 740 dp native-graphics config they compare view rectangles from
 * StartApp.where. setUp gives each test a fresh process, a new backend and a cleared tap clock,
 * and tearDown undoes the first two. later() lets posted main-looper work run. The helpers
 * results(), matches() and firstCard() share the login, tab-switch and wait steps that several
 * tests repeat.
 */
package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.seldenor.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SaveSearchFragment;
import com.seldenor.home.SettingsFragment;
import com.seldenor.modifiedunified.UnifiedSearchActivity;
import com.seldenor.settings.AdvancedSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.api.ApiClient;
import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * The search results, their refine form and their sort sheet show their buttons and
 * rows on Robolectric's default screen or within a scroller (StartApp.assertReachable).
 * The search tab's rows show their words where they are tapped (StartApp.assertTappable).
 * On a phone of 360 x 740 dp the close buttons of the matches list's header and of the search by
 * name or Matri ID show their cross, and a match's card shows her photo and details above its
 * actions while the header shows no view of its hidden banners.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensReachTest {

    /**
     * Created anew for each test in setUp; tests seed member data through its store before they
     * log in, so the app's first requests already see it.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Runs before the backend starts, the same first step SearchTabReselectTest takes.
        SearchFormTest.freshProcess();
        backend = StartApp.startBackend();
        // a card drops a tap within a second of the last one, whose time stays from an earlier test
        java.lang.reflect.Field lastTap = Constants.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // A null target is what Field.setLong takes for a static field; zero puts the last tap
        // long enough in the past for the next tap to count.
        lastTap.setLong(null, 0);
    }

    @After
    public void tearDown() {
        // Stopping this test's server and resetting ApiClient comes before the next test's setUp
        // starts a new backend.
        backend.stop();
        ApiClient.reset();
    }

    private static void later() {
        // Under Robolectric's paused main looper, idleFor moves the fake clock on one second and
        // runs every task due by then, including delayed posts and delivered network callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Divya runs a search from the search tab (Search now): the result list, once its count shows. */
    private static SearchResultActivity results() throws Exception {
        // M100002 is the member most tests here log in as.
        return results("M100002", "lotus456");
    }

    /** The same for the given member. */
    private static SearchResultActivity results(String matriId, String password) throws Exception {
        // Login returns the home screen; the search form only exists once the search tab is
        // selected and the looper has run.
        HomeScreen home = StartApp.login(matriId, password);
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        later();
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        // Robolectric does not launch started activities itself, so the intent the home screen
        // fired is taken from its shadow and used to build the result activity, which keeps its
        // extras.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Each poll runs later() so the search response can arrive; the refine bar turning visible
        // is the sign the count has shown, and a false from waitFor fails the test.
        assertTrue(StartApp.waitFor(() -> {
            later();
            return results.refinesearch_layout.getVisibility() == View.VISIBLE;
        }));
        return results;
    }

    @Test
    public void theSearchTabsRowsShowTheirWordsAndTheErrorBannerOnlyOnAnError() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        later();
        // All fourteen rows of the search form are checked in one call, so the first row that
        // fails names where the form breaks.
        StartApp.assertTappable(home.findViewById(R.id.layout_age), home.findViewById(R.id.layout_height),
                home.findViewById(R.id.layout_region), home.findViewById(R.id.layout_mt), home.findViewById(R.id.layout_caste),
                home.findViewById(R.id.layout_commonstar), home.findViewById(R.id.layout_country), home.findViewById(R.id.layout_state),
                home.findViewById(R.id.layout_city), home.findViewById(R.id.layout_education), home.findViewById(R.id.layout_occupation),
                home.findViewById(R.id.layout_annual), home.findViewById(R.id.layout_noofchildren), home.findViewById(R.id.layout_suddajadhagam));
        View error = home.findViewById(R.id.refine_errLayout);
        // The banner starts hidden; it is checked only after an error is reported below.
        assertEquals(View.GONE, error.getVisibility());
        ((Search_Fragment) home.currentFragment).onReceiveError(0, "");
        later();
        StartApp.assertTappable(error);
        // Tapping the country row must open the multi-select list in the right-hand menu frame,
        // checked by the fragment's type.
        home.findViewById(R.id.layout_country).performClick();
        later();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.refine_right_menu_frame) instanceof MultiSearchSelectList);
    }

    @Test
    public void theResultsShowSortRefineAndTheCountBelowTheList() throws Exception {
        SearchResultActivity results = results();
        // Sort, refine and the count's edit-profile link sit at the list's edges, so they are the
        // ones most likely to fall off screen.
        StartApp.assertReachable(results.sortSearch, results.refinesearch, results.editprofile_tab);
    }

    @Test
    public void theRefineFormScrollsToItsLastRowsAndKeepsDoneOnScreen() throws Exception {
        SearchResultActivity results = results();
        results.refinesearch.performClick();
        // Same pattern as results(): the refine activity is built from the intent the result
        // screen fired.
        RefineNewActivity refine = Robolectric.buildActivity(RefineNewActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        later();
        // The first and last form rows, the title and Done are checked so that both ends of the
        // scroller and the fixed toolbar are covered.
        StartApp.assertReachable(refine.findViewById(R.id.MotherTongue), refine.findViewById(R.id.FamilyStatustxt),
                refine.findViewById(R.id.toolbar_title1), refine.findViewById(R.id.actionDone));
        StartApp.assertTappable(refine.findViewById(R.id.CloseimgViewlayout));
    }

    @Test
    public void theSortSheetClosesOnATapAboveIt() throws Exception {
        SearchResultActivity results = results();
        results.sortSearch.performClick();
        // The sort sheet is built from the intent the results screen fired when Sort was tapped.
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        StartApp.assertReachable(sort.sort_tap, sort.photo_sort);
        StartApp.assertTappable(sort.sort_close);
        sort.sort_close.performClick();
        // isFinishing is true once finish() has been called, which is how the close tap is
        // observed without a real activity stack.
        assertTrue(sort.isFinishing());
    }

    @Test
    public void aSearchThatFindsNobodyStillSaysItsRefineLink() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        later();
        // ages 18 to 20 in the age drawer: nobody
        home.findViewById(R.id.layout_age).performClick();
        later();
        ((Spinner) home.findViewById(R.id.refsrch_annual_from)).setSelection(0);
        later();
        ((Spinner) home.findViewById(R.id.refsrch_annual_to)).setSelection(2);
        later();
        home.findViewById(R.id.multi_search_button).performClick();
        later();
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // An empty search shows no count bar, so the wait is on the try-again text gaining any
        // characters instead.
        assertTrue(StartApp.waitFor(() -> {
            later();
            return results.try_again_text_view1.getText().length() > 0;
        }));
        StartApp.assertTappable(results.editprofile_tab);
        results.editprofile_tab.performClick();
        // The link in the empty state must start the own-profile editor, compared by class name.
        assertEquals(OwnProfileEdit.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardOfAMemberWithNoPhotoShowsTheAvatar() throws Exception {
        // Sara's search finds John, who has no photo
        SearchResultActivity results = results("M100003", "fern789");
        StartApp.assertTappable(results.findViewById(R.id.card_photo));
    }

    @Test
    public void aSavedSearchShowsItsDeleteAndSelect() throws Exception {
        // One saved search with id "1" is written into the member's store before login, so the
        // list request returns exactly one row.
        JsonObject search = new JsonObject();
        search.addProperty("SEARCHID", "1");
        search.addProperty("SEARCHNAME", "Chennai grooms");
        JsonArray saved = new JsonArray();
        saved.add(search);
        backend.store.member("M100002").add("SAVEDSEARCHES", saved);
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        later();
        home.findViewById(R.id.saved_search_list).performClick();
        SaveSearchFragment list = Robolectric.buildActivity(SaveSearchFragment.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The list fills after its request returns; one child means the seeded entry has been laid
        // out.
        assertTrue(StartApp.waitFor(() -> {
            later();
            return list.lv.getChildCount() == 1;
        }));
        View row = list.lv.getChildAt(0);
        StartApp.assertTappable(row.findViewById(R.id.saved_srch_delete), row.findViewById(R.id.select_search));
        row.findViewById(R.id.saved_srch_delete).performClick();
        // Delete asks for confirmation, so the test checks that the latest dialog is showing
        // rather than that the row is gone.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    /** The sub-tab of the Matches tab, once its list has come. */
    private static SearchResultFragment matches(HomeScreen home, int subTab) throws Exception {
        // Switches to the home tab at the given sub-tab index; this file uses 0 for matches, 3 for
        // shortlist and 5 for discover.
        home.changeMenu(R.id.action_home, subTab);
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        // loading false means the list's data has come back; the extra second lets the adapter lay
        // out its rows.
        assertTrue(StartApp.waitFor(() -> !tab.loading));
        later();
        return tab;
    }

    @Test
    public void theMatchesAndShortlistRowsShowTheirWordsAndIcons() throws Exception {
        // Shortlisting M100001 for this member gives sub-tab 3 a row; sub-tab 0 lists matches
        // without seeding.
        MatchesEndpoints.add(backend.store.member("M200001"), "SHORTLISTIDS", "M100001");
        HomeScreen home = StartApp.login("M200001", "oak123");
        // Both sub-tabs must show the same five controls on their first row.
        for (int subTab : new int[]{0, 3}) {
            View row = matches(home, subTab).listview.getChildAt(0);
            StartApp.assertTappable(row.findViewById(R.id.SingleProfile), row.findViewById(R.id.srch_basicview_action_linear),
                    row.findViewById(R.id.singleclick), row.findViewById(R.id.action_compose), row.findViewById(R.id.more_options));
        }
        // he is a paid member: the compose row writes her a message
        home.findViewById(R.id.singleclick).performClick();
        // After the loop the shortlist tab is current, so findViewById returns its first row's
        // compose control; the target activity is compared as a string.
        assertEquals("com.seldenor.viewprofile.PMActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGridCardsShowTheirProfileTapAndMoreOptions() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        // Built without an intent; the grid choice must be made before matches() loads the tab, or
        // the cards would be inflated as list rows.
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        settings.findViewById(R.id.checked_grid).performClick();
        View card = matches(home, 0).listview.getChildAt(0);
        StartApp.assertTappable(card.findViewById(R.id.srch_basicview_action_linear), card.findViewById(R.id.more_options));
        card.findViewById(R.id.srch_basicview_action_linear).performClick();
        // Tapping the card's profile area opens the profile pager, compared by class name.
        assertEquals("com.seldenor.newviewprofile.ViewProfilePagerActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBlockedListsRowsShowTheirWords() throws Exception {
        // Blocking M100002 gives the blocked list one row to show.
        MatchesEndpoints.add(backend.store.member("M200001"), "BLOCKEDIDS", "M100002");
        StartApp.login("M200001", "oak123");
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        settings.findViewById(R.id.advanced_settings).performClick();
        // Each screen is built from the intent the one before it fired: settings, then advanced
        // settings, then the blocked list.
        AdvancedSettings advanced = Robolectric.buildActivity(AdvancedSettings.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        advanced.findViewById(R.id.settings_blocked_profiles).performClick();
        BlockListActivity blocked = Robolectric.buildActivity(BlockListActivity.class, shadowOf(advanced).getNextStartedActivity()).setup().get();
        // The row exists only once the list's data has arrived and been inflated.
        assertTrue(StartApp.waitFor(() -> blocked.findViewById(R.id.SingleProfile) != null));
        later();
        StartApp.assertTappable(blocked.findViewById(R.id.SingleProfile), blocked.findViewById(R.id.srch_basicview_action_linear));
    }

    @Test
    public void aDiscoverSectionShowsItsTitleWhereItOpensItsList() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        // The first row of the discover sub-tab is a section whose container is its tap target.
        View section = matches(home, 5).listview.getChildAt(0).findViewById(R.id.profile_container);
        StartApp.assertTappable(section);
        section.performClick();
        // Opening a section starts the same result activity the search tab uses.
        assertEquals(SearchResultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShortlistIntermediateShowsItsViewAllAndClose() throws Exception {
        // Three members are shortlisted so the intermediate has a known size to wait for.
        for (String id : new String[]{"M100001", "M100002", "M100003"}) {
            MatchesEndpoints.add(backend.store.member("M200001"), "SHORTLISTIDS", id);
        }
        StartApp.login("M200001", "oak123");
        // no screen of the app starts it: opened as MatchListsTest opens it
        EIPmIntermediate shortlisted = Robolectric.buildActivity(EIPmIntermediate.class,
                new Intent().putExtra("REQUESTFOR", "SHORTLISTEI")).setup().get();
        // The wait ends only when all three seeded shortlist entries have loaded.
        assertTrue(StartApp.waitFor(() -> shortlisted.SHORTLISTRESULT.size() == 3));
        StartApp.assertTappable(shortlisted.pendingallLink, shortlisted.closeBtn);
        shortlisted.closeBtn.performClick();
        assertTrue(shortlisted.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theSearchByNameShowsItsCloseCross() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        // the mailbox's search by name or Matri ID
        home.findViewById(R.id.action_mailbox_tab).performClick();
        later();
        // clickMenuItem on the shadow sends the menu item to the home screen as a selected option,
        // which must start the search-by-name activity.
        shadowOf(home).clickMenuItem(R.id.unified_search_menu);
        UnifiedSearchActivity search = Robolectric.buildActivity(UnifiedSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.assertTappable(search.mBinding.ibClose);
        search.mBinding.ibClose.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theResultsShowSortAndRefineInTheirBarAboveTheListAndAnInterestsUndoInItsBar() throws Exception {
        SearchResultActivity results = results();
        // Sort and Refine lie in the bar the list shows and hides, one each side, above the list
        StartApp.assertTappable(results.sortSearch, results.refinesearch);
        // StartApp.where gives each view's rectangle; the bar and the swipe container are compared
        // as a whole.
        Rect bar = StartApp.where(results.refinesearch_layout), list = StartApp.where(results.findViewById(R.id.swipe_container));
        assertTrue(bar.contains(StartApp.where(results.sortSearch)) && bar.contains(StartApp.where(results.refinesearch)));
        // Sort must end before Refine starts, and the bar's bottom must not pass the list's top.
        assertTrue(StartApp.where(results.sortSearch).right <= StartApp.where(results.refinesearch).left && bar.bottom <= list.top);

        // an interest waits behind the undo bar: its words and Undo lie side by side in the bar
        results.findViewById(R.id.card_action).performClick();
        // The bar counts as shown only when it and all its parents are visible.
        assertTrue(StartApp.waitFor(() -> results.ei_toast.isShown()));
        later();
        StartApp.assertTappable(results.my_ei_undo);
        StartApp.assertReachable(results.my_ei_result);
        Rect undoBar = StartApp.where(results.ei_toast);
        assertTrue(undoBar.contains(StartApp.where(results.my_ei_result)) && undoBar.contains(StartApp.where(results.my_ei_undo)));
        // The message must end before Undo starts, so the two never overlap.
        assertTrue(StartApp.where(results.my_ei_result).right <= StartApp.where(results.my_ei_undo).left);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRefineFormKeepsEachShownAndHiddenRowsWordsInItsRow() throws Exception {
        SearchResultActivity results = results();
        results.refinesearch.performClick();
        RefineNewActivity refine = Robolectric.buildActivity(RefineNewActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        later();
        // the rows the form shows and hides hold their label and value: a Hindu search shows caste, star,
        // manglik and have children and hides gothra, subcaste and suddha jadhagam with their words
        int[][] rows = {{R.id.religion_dependency, R.id.Castetxt, R.id.castefilter, R.id.Startxt, R.id.Starfilter},
                {R.id.manglik_layout, R.id.Mangliktxt, R.id.Manglikfilter}, {R.id.havechildren_layout, R.id.HaveChild, R.id.HaveChildfilter}};
        for (int[] row : rows) {
            Rect box = StartApp.where(refine.findViewById(row[0]));
            for (int i = 1; i < row.length; i++) {
                View word = refine.findViewById(row[i]);
                StartApp.assertReachable(word);
                // The resource entry name is the failure message, so a failing assert names the
                // view that left its row.
                assertTrue(refine.getResources().getResourceEntryName(row[i]), box.contains(StartApp.where(word)));
            }
        }
        // These six views belong to rows this search hides, so none may be shown.
        for (int word : new int[]{R.id.Gothratxt, R.id.Gothrafilter, R.id.ScasteTxt, R.id.Scastefilter, R.id.SuddhaJadhagam, R.id.SuddhaJadhagamfilter}) {
            assertFalse(refine.getResources().getResourceEntryName(word), refine.findViewById(word).isShown());
        }
    }

    /** The first profile card of the tab's list. */
    private static View firstCard(SearchResultFragment tab) {
        // Header or banner rows have no photo view, so the scan skips them; only children laid out
        // on screen are searched.
        for (int i = 0; i < tab.listview.getChildCount(); i++) {
            if (tab.listview.getChildAt(i).findViewById(R.id.srch_res_mem_photo_img_id) != null) {
                return tab.listview.getChildAt(i);
            }
        }
        // A list without any card fails the test here with a plain message.
        throw new AssertionError("no card");
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMatchCardShowsHerPhotoAndDetailsAboveOneRowOfActionsUnderAHeaderOfNoHiddenBanner() throws Exception {
        // a today's-matches push opens the matches list under its header row
        HomeScreen home = com.seldenor.LayoutFaultsTest.afterATodaysMatchesPush();
        SearchResultFragment tab = matches(home, 0);
        // The header is the list's first child, above every card.
        View header = tab.listview.getChildAt(0);
        StartApp.assertTappable(header.findViewById(R.id.new_close_btn));
        for (int banner : new int[]{R.id.close_photo, R.id.add_button, R.id.image_add, R.id.hobbies, R.id.add_photo_onboard,
                R.id.addphoto_btn, R.id.banner_close, R.id.paid_ic_close}) {
            // Each of the eight banner controls must be present in the header but not shown.
            assertFalse(header.getResources().getResourceEntryName(banner), header.findViewById(banner).isShown());
        }

        // the list's card: her photo beside her name and details, then one row of actions below them
        View card = firstCard(tab);
        View photo = card.findViewById(R.id.srch_res_mem_photo_img_id), name = card.findViewById(R.id.srch_result_member_name_text_view_name),
                details = card.findViewById(R.id.srch_res_mem_nam_txt_id), interest = card.findViewById(R.id.srch_basic_exp_action),
                shortlist = card.findViewById(R.id.srch_basic_shrt_delete), chat = card.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
        // Glide sets her photo (or her avatar) once it has loaded it
        StartApp.waitFor(() -> ((android.widget.ImageView) photo).getDrawable() != null);
        StartApp.assertTappable(photo, interest, shortlist, chat, card.findViewById(R.id.srch_basicview_action_linear), card.findViewById(R.id.more_options));
        StartApp.assertReachable(name, details);
        // Photo to the left of the name, with its top not below the name's top.
        assertTrue(StartApp.where(photo).right <= StartApp.where(name).left && StartApp.where(photo).top <= StartApp.where(name).top);
        // The actions must start below whichever ends lower, photo or details: a photo bottom of
        // 300 and details bottom of 280 give 300.
        int below = Math.max(StartApp.where(photo).bottom, StartApp.where(details).bottom);
        for (View action : new View[]{interest, shortlist, chat}) {
            assertTrue(StartApp.where(action).top >= below);
            // Overlapping the shortlist control vertically puts each action on the shortlist's
            // row.
            assertTrue(StartApp.where(action).top < StartApp.where(shortlist).bottom && StartApp.where(shortlist).top < StartApp.where(action).bottom);
        }
        // Left to right the order is interest, shortlist, chat.
        assertTrue(StartApp.where(interest).right <= StartApp.where(shortlist).left && StartApp.where(shortlist).right <= StartApp.where(chat).left);
        assertFalse(card.findViewById(R.id.list_action_Skip).isShown());

        // the grid's card: her photo above her name and details, and those above its actions
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        settings.findViewById(R.id.checked_grid).performClick();
        card = firstCard(matches(home, 0));
        StartApp.assertTappable(card.findViewById(R.id.srch_basic_exp_action), card.findViewById(R.id.srch_basic_shrt_delete),
                card.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile), card.findViewById(R.id.more_options));
        // In the grid the photo sits above the name, the details above interest, and interest
        // above shortlist.
        assertTrue(StartApp.where(card.findViewById(R.id.srch_res_mem_photo_img_id)).bottom <= StartApp.where(card.findViewById(R.id.srch_result_member_name_text_view_name)).top);
        assertTrue(StartApp.where(card.findViewById(R.id.srch_res_mem_nam_txt_id)).bottom <= StartApp.where(card.findViewById(R.id.srch_basic_exp_action)).top);
        assertTrue(StartApp.where(card.findViewById(R.id.srch_basic_exp_action)).bottom <= StartApp.where(card.findViewById(R.id.srch_basic_shrt_delete)).top);
    }
}
