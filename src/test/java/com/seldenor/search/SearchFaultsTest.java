/*
 * Checks single search-tab controls end to end: the ticks that show or hide profiles, the height
 * range, sorting the result list, a range picker opened after a list picker, and a search by
 * member ID. Every test logs in through StartApp.login, opens the search tab, and then checks the
 * form's label text, the URL the search button passes on, or the members SearchResultActivity
 * lists. The helpers chain together: searchTab sets home, search() presses the button and takes
 * the started Intent, and listed() waits for the result page before reading AppState.Basiclist.
 * setUp resets the shared static state, including sort slot 3, so each test's results start from
 * the same ordering.
 */
package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileFragment;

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

/**
 * The search tab's "only show" / "don't show" ticks, heights, the
 * result list's sort, two drawer pickers in a row, and a profile found by its ID right after login.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFaultsTest {

    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private BackendServer backend;
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        SearchFormTest.freshProcess();
        // Sort slot 3 is shared static state that RefineSortTest changes, so it is set before
        // login to give every result list the same initial sort.
        SortActivity.sortByArray[3] = 1;
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The member's search tab, its form filled from the partner preferences. */
    private void searchTab(String matriId, String password) throws Exception {
        // Any member's credentials can be passed; the form is then filled from that member's
        // partner preferences.
        home = StartApp.login(matriId, password);
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        // One second of looper time covers the form's delayed fill.
        later();
    }

    private String text(int view) {
        // Reads the label as plain text, after any HTML formatting has been rendered.
        return ((TextView) home.findViewById(view)).getText().toString();
    }

    /** The search button's request for the result list. */
    private Intent search() {
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        // getNextStartedActivity removes the Intent from Robolectric's queue, so each call sees
        // only the launch its own click caused.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The members the result list shows once its page has come. */
    private static List<String> listed(SearchResultActivity results) throws Exception {
        // Basiclist is shared on AppState, so it is read only after the progress bar hides, which
        // means the new page has arrived.
        assertTrue(StartApp.waitFor(() -> results.Search_ProgressBar.getVisibility() == View.GONE));
        List<String> ids = new ArrayList<>();
        // Order is kept because the sort test compares ordered lists.
        AppState.getInstance().Basiclist.forEach(profile -> ids.add(profile.MATRIID));
        return ids;
    }

    private static List<String> listed(Intent search) throws Exception {
        // Builds and starts the result screen for a search Intent, then waits for and reads its
        // page.
        return listed(Robolectric.buildActivity(SearchResultActivity.class, search).setup().get());
    }

    @Test
    public void onlyShowAndDontShowTicks_reachTheLabelAndTheSearch() throws Exception {
        // John: Christian women of 23-30; Sara (no photo) is the one
        searchTab("M200003", "elm789");
        // Before any tick, the search finds exactly one member.
        assertEquals(List.of("M100003"), listed(search()));

        home.findViewById(R.id.srchPhoto).performClick();
        // The expected label is the only-show string formatted with the first option, prefixed by
        // a space, rendered through Constants.fromAppHtml and converted to plain text.
        String[] only = home.getResources().getStringArray(R.array.srch_frm_onlyProfiles_array);
        assertEquals(Constants.fromAppHtml(String.format(home.getString(R.string.refine_search_onlyshowprofile), " " + only[0])).toString(),
                text(R.id.showprofilewith_txt));
        // Tapping the already-viewed tick must remove option 3 of the don't-show array from its
        // label.
        home.findViewById(R.id.already_viewed).performClick();
        assertFalse(text(R.id.dontshowprofilewith_txt), text(R.id.dontshowprofilewith_txt).contains(
                home.getResources().getStringArray(R.array.dontShowArray_Matches)[3]));
        Intent withPhoto = search();
        String url = withPhoto.getStringExtra("SEARCH_RESULT_URL");
        // The photo tick must reach the URL as PHOTO_OPT=Y, and the untick must leave out
        // VIEWED=1.
        assertTrue(url, url.contains("PHOTO_OPT=Y") && !url.contains("VIEWED=1"));
        // The only earlier match has no photo, so the photo tick leaves the list empty.
        assertEquals(List.of(), listed(withPhoto));
    }

    @Test
    public void heightsArePreferenceIds_shownAndSearched() throws Exception {
        // Ravi: 150-170 cm, ids 12 (4 ft 11 in) to 20 (5 ft 7 in); Asha is 160 cm (id 16)
        searchTab("M200001", "oak123");
        // Heights travel as preference ids, not centimetres: the label shows the texts this map
        // gives for ids 12 and 20, and the URL sends the ids themselves.
        java.util.Map<Integer, String> heights = Constants.getEditProfileHeightArr();
        assertEquals(Constants.fromAppHtml(String.format(home.getString(R.string.refine_search_height), heights.get(12), heights.get(20))).toString(),
                text(R.id.height_txt));
        Intent search = search();
        assertTrue(search.getStringExtra("SEARCH_RESULT_URL").contains("STHEIGHT=12^ENDHEIGHT=20"));
        assertEquals(List.of("M100001"), listed(search));
    }

    @Test
    public void sortByDateCreated_reordersTheResults() throws Exception {
        // Divya: Ravi (joined 2022) and Arjun (joined 2024), as found
        searchTab("M100002", "lotus456");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search()).setup().get();
        // Without a new sort, the two members come back in the backend's own order.
        assertEquals(List.of("M200001", "M200002"), listed(results));

        results.findViewById(R.id.sortSearch).performClick();
        // Robolectric does not launch the sheet, so the test builds it from the captured Intent
        // and later hands its result back itself.
        Intent sortSheet = shadowOf(results).getNextStartedActivity();
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, sortSheet).setup().get();
        sort.datecreated.performClick();
        // Delivers the sheet's result to the list under result code 1327, as the platform would
        // when the sheet closes, and the list then reloads.
        shadowOf(results).receiveResult(sortSheet, 1327, shadowOf(sort).getResultIntent());
        // Sorting by date created reverses the order.
        assertEquals(List.of("M200002", "M200001"), listed(results));
    }

    @Test
    public void aRangePickerAfterAListPicker_appliesItsChoice() throws Exception {
        searchTab("M200001", "oak123");
        // Opens the mother-tongue list picker and applies it unchanged, so the list picker has
        // been used before the range picker opens.
        home.findViewById(R.id.layout_mt).performClick();
        later();
        home.findViewById(R.id.multi_search_button).performClick();
        later();

        home.findViewById(R.id.layout_age).performClick();
        later();
        ((Spinner) home.findViewById(R.id.refsrch_annual_from)).setSelection(2);
        later();
        ((Spinner) home.findViewById(R.id.refsrch_annual_to)).setSelection(3);
        later();
        // Applying the age picker after the list picker must still carry its range into the URL.
        home.findViewById(R.id.multi_search_button).performClick();
        later();
        String url = search().getStringExtra("SEARCH_RESULT_URL");
        assertTrue(url, url.contains("STAGE=20^ENDAGE=23"));
    }

    @Test
    public void aProfileFoundByIdOpensRightAfterLogin() throws Exception {
        searchTab("M200001", "oak123");
        TextView id = home.findViewById(R.id.search_by_id_edit_text);
        // Lower case is entered on purpose; the profile's toolbar shows the ID in upper case.
        id.setText("m100003");
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewProfileActivity.class.getName(), opened.getComponent().getClassName());

        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, opened).setup().get();
        assertEquals("M100003", ((TextView) profile.findViewById(R.id.toolbar_title)).getText().toString());
        ViewProfileFragment page = (ViewProfileFragment) profile.getSupportFragmentManager().findFragmentById(R.id.vpViewContainer);
        // The profile fragment fills vp_obj only when the backend's reply arrives, so the check
        // polls with looper time in between.
        assertTrue(StartApp.waitFor(() -> {
            later();
            return page.vp_obj != null;
        }));
        // The profile data comes from the account logged in just before, in the same test.
        assertEquals("Sara Thomas", page.vp_obj.PROFILEDET.PERSONALINFO.NAME);
    }
}
