/*
 * Runs the search tab from login onward: SplashScreen signs in as M200001, HomeScreen switches to
 * the search tab, and Search_Fragment fills its form from his partner preferences. The tests cover
 * a criteria search narrowed in the right drawer, radio options, search-by-ID checks, saving a
 * search, refusing a duplicate name, running and deleting a saved search, and age-range checks.
 * Most checks read the SEARCH_RESULT_URL extra of the Intent the search button starts. That URL is
 * then passed to found, which runs it through the backend's Profiles.search, so the matches can be
 * checked without building a result screen. freshProcess and found are package-level static
 * helpers, and the other two test classes call them as well.
 */
package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SaveSearchFragment;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.params.ApiUrlBuilder;
import backend.BackendServer;
import backend.Profiles;
import com.seldenor.common.Constants;

/**
 * The search tab from the start (login, HomeScreen, the tab): search by criteria with a value
 * picked in the right drawer, by member ID, save the search and run or
 * delete a saved one.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFormTest {

    /**
     * Started in setUp and stopped in tearDown, so saved searches written by one test never reach
     * another.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        freshProcess();
        backend = StartApp.startBackend();
    }

    /** The search state a new app process starts with (the tests share one process). */
    static void freshProcess() {
        // These are static or singleton fields that outlive an activity. Without this reset, a
        // refine or search from an earlier test would change the next test's form and URL.
        AppState.getInstance().isFromRefineSearch = false;
        app.state.SearchFilters.resetDefaults();
        app.state.SearchFilters.resetSearch();
        RefineNewActivity.refine_applied = false;
        RefineNewActivity.sortRefineDataStore = null;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** M200001 (looking for women of 22-29, 150-170 cm, Hindu, Tamil, India) on his search tab. */
    private HomeScreen home;
    private Search_Fragment form;

    /**
     * Logs in through the splash screen's own fields and button, the way a user would.
     */
    private void searchTab() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("M200001");
        splash.passwordTxt.setText("oak123");
        splash.loginBtn.performClick();
        Intent next = StartApp.waitForStart(splash);
        home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        later();
        // Casts the tab's current fragment; if the tab shows another fragment, the cast throws and
        // the test fails.
        form = (Search_Fragment) home.currentFragment;
        // the form is filled from his partner preferences (CustomRunnable 1001, 500 ms later)
        assertEquals(View.VISIBLE, form.refine_footer_menu.getVisibility());
    }

    /** The form's delayed steps (300-600 ms) run, and the backend's replies come back. */
    private static void later() throws InterruptedException {
        // One second of virtual looper time covers delays of 300 to 600 ms plus the reply handling
        // they trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Idles in 100 ms steps between polls. The test fails if StartApp.waitFor gives up before the
     * condition holds.
     */
    private static void waitReply(java.util.function.BooleanSupplier done) throws InterruptedException {
        assertTrue(StartApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        }));
    }

    /** The members the stand-in finds for a search URL, sent as the result list sends it. */
    static List<String> found(BackendServer backend, String searchUrl) {
        // The viewer is always M200001, whoever is logged in, so the backend's viewer-dependent
        // filtering matches his searches.
        JsonObject viewer = backend.store.member("M200001");
        List<String> ids = new ArrayList<>();
        for (JsonObject member : Profiles.search(backend.store, viewer,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SearchResults", searchUrl)))) {
            ids.add(member.get("MATRIID").getAsString());
        }
        return ids;
    }

    private String search() {
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        Intent results = shadowOf(home).getNextStartedActivity();
        // The target class is checked first, so a search that opened some other screen fails here
        // rather than with a null URL.
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        return results.getStringExtra("SEARCH_RESULT_URL");
    }

    @Test
    public void searchByCriteria_aMotherTonguePickedInTheDrawerNarrowsTheSearch() throws Exception {
        searchTab();
        String url = search();
        // The unchanged form already carries his preferences: mother tongue 1 and ages 22 to 29.
        assertTrue(url, url.contains("MOTHERTONGUERIGHT=1") && url.contains("STAGE=22") && url.contains("ENDAGE=29"));
        assertEquals(List.of("M100001"), found(backend, url));

        // mother tongue: the multi-select list in the right drawer; Telugu (2) instead of Tamil (1)
        home.findViewById(R.id.layout_mt).performClick();
        later();
        // The picker fragment is placed in HomeScreen's right drawer frame.
        MultiSearchSelectList picker = (MultiSearchSelectList) home.getSupportFragmentManager().findFragmentById(R.id.refine_right_menu_frame);
        RecyclerView list = home.findViewById(R.id.multi_list_view);
        // The list is made 4000 px tall so every row is bound, which makes getChildAt(i) match
        // adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        MultiSelectListAdapter rows = AppState.getInstance().Search_multi_List_Adpter;
        for (int i = 0; i < rows.values.size(); i++) {
            int key = rows.values.get(i).key;
            // Tapping toggles a row: key 1 starts ticked from the preferences and is unticked, and
            // key 2 is ticked.
            if (key == 1 || key == 2) {
                picker.onItemClick(list.getChildAt(i), i);
            }
        }
        home.findViewById(R.id.multi_search_button).performClick();
        later();
        String telugu = ((TextView) home.findViewById(R.id.srch_frm_mthr_tng_txt_id)).getText().toString();
        assertTrue(telugu, telugu.contains("Telugu") && !telugu.contains("Tamil"));

        url = search();
        // The trailing ^ makes the match exact, so a longer value that begins with 2 would not
        // pass.
        assertTrue(url, url.contains("MOTHERTONGUERIGHT=2^"));
        // the only Telugu woman is 31, outside 22-29
        assertEquals(List.of(), found(backend, url));
    }

    @Test
    public void manglikAndChildrenPickedOnTheForm_areSearched() throws Exception {
        searchTab();
        ((android.widget.RadioButton) home.findViewById(R.id.radio_manglik_no)).performClick();
        ((android.widget.RadioButton) home.findViewById(R.id.radionoofchildren_no)).performClick();
        later();
        String url = search();
        assertTrue(url, url.contains("^MANGLIK=2") && url.contains("^HAVECHILDREN=3"));
    }

    @Test
    public void searchById_opensTheProfile_andAnEmptyOrBadIdGetsItsMessage() throws Exception {
        searchTab();
        TextView id = home.findViewById(R.id.search_by_id_edit_text);
        // With the field empty, the error appears on the hint layout, not on the EditText.
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(home.getString(R.string.ent_mid), form.search_by_id_edit_text_hint.getError().toString());

        // A value too short to be a member ID gets the invalid-ID message instead.
        id.setText("12");
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(home.getString(R.string.inv_mid), form.search_by_id_edit_text_hint.getError().toString());

        // A lower-case ID is accepted; the parcel handed to ViewProfileActivity carries it in
        // upper case.
        id.setText("m100003");
        id.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals("com.seldenor.newviewprofile.ViewProfileActivity", profile.getComponent().getClassName());
        assertEquals("M100003", ((com.seldenor.newviewprofile.ViewProfileIntentData) profile.getBundleExtra("vpdetails").getParcelable("parcelVpData")).MatriId);
    }

    @Test
    public void saveTheSearch_thenRunItFromTheSavedList_andDeleteIt() throws Exception {
        searchTab();
        home.findViewById(R.id.refine_sav_frm_srch_btn).performClick();
        Intent save = shadowOf(home).getNextStartedActivity();
        assertEquals(SaveSearchDialog.class.getName(), save.getComponent().getClassName());

        SaveSearchDialog dialog = Robolectric.buildActivity(SaveSearchDialog.class, save).setup().get();
        // With no name, the dialog shows its own error and does not call the backend.
        dialog.findViewById(R.id.save_search_ok).performClick();
        assertEquals(dialog.getString(R.string.save_search_enter_name), dialog.error.getText().toString());
        dialog.searchName.setText("Tamil brides");
        dialog.findViewById(R.id.save_search_ok).performClick();
        // The dialog finishes only once the backend confirms the save, so the test waits for that.
        waitReply(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        // the same name again is refused
        SaveSearchDialog again = Robolectric.buildActivity(SaveSearchDialog.class, save).setup().get();
        // A name that differs only in case must be refused, so the check compares names without
        // regard to case.
        again.searchName.setText("tamil brides");
        again.findViewById(R.id.save_search_ok).performClick();
        // The refusal comes back from the backend asynchronously, so the test waits for the error
        // text to appear.
        waitReply(() -> again.error.getText().length() > 0);
        assertEquals(again.getString(R.string.save_search_name_taken), again.error.getText().toString());
        // A refused save keeps the dialog open for another name.
        assertFalse(again.isFinishing());

        // the saved searches: picking one returns its search, which the form runs
        home.findViewById(R.id.saved_search_list).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(SaveSearchFragment.class.getName(), listIntent.getComponent().getClassName());
        // The saved-search list is an Activity, so it is built from the captured Intent.
        SaveSearchFragment saved = Robolectric.buildActivity(SaveSearchFragment.class, listIntent).setup().get();
        // The adapter is set only after the list reply arrives.
        waitReply(() -> saved.lv.getAdapter() != null);
        assertEquals(1, saved.lv.getAdapter().getItemCount());
        assertEquals("Tamil brides", saved.saveSrchList.get(0).childMenuName);
        // Picking a row sets the screen's result Intent; the test hands that Intent to the form
        // under result code 1244, as HomeScreen would on its return.
        saved.onItemClick(0);
        Intent picked = shadowOf(saved).getResultIntent();
        form.onActivityResult(1244, Activity.RESULT_OK, picked);
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(List.of("M100001"), found(backend, results.getStringExtra("SEARCH_RESULT_URL")));

        // delete it (after the confirmation)
        SaveSearchFragment list2 = Robolectric.buildActivity(SaveSearchFragment.class, listIntent).setup().get();
        waitReply(() -> list2.lv.getAdapter() != null);
        // Deleting asks for confirmation first; button1 is the dialog's positive button.
        list2.InvokeSavedSearchDelete(0);
        ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Once the list is empty, the screen shows its empty message, and the member's stored
        // array must also be empty.
        waitReply(() -> list2.saveSrchList.isEmpty());
        assertEquals(list2.getString(R.string.no_sav_fnd), list2.save_srch_errTextView.getText().toString());
        assertEquals(0, backend.store.member("M200001").getAsJsonArray("SAVEDSEARCHES").size());
    }

    @Test
    public void ageRangeFromTheDrawer_tooWideIsRefused_elseItIsSearched() throws Exception {
        searchTab();
        home.findViewById(R.id.layout_age).performClick();
        later();
        android.widget.Spinner from = home.findViewById(R.id.refsrch_annual_from);
        android.widget.Spinner to = home.findViewById(R.id.refsrch_annual_to);
        // The drawer's spinners open on the form's current range, 22 to 29.
        assertEquals("22", from.getSelectedItem().toString());
        assertEquals("29", to.getSelectedItem().toString());

        // 18 to 43: more than 22 years
        from.setSelection(0);
        later();
        to.setSelection(25);
        later();
        // Applying a range this wide shows the age_vali toast and keeps the earlier range, so the
        // next search still sends 22 to 29.
        home.findViewById(R.id.multi_search_button).performClick();
        assertEquals(home.getString(R.string.age_vali), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(search().contains("STAGE=22^ENDAGE=29"));

        // A narrower range is accepted, and the URL carries 20 to 23.
        from.setSelection(2);
        later();
        to.setSelection(3);
        later();
        home.findViewById(R.id.multi_search_button).performClick();
        later();
        String url = search();
        assertTrue(url, url.contains("STAGE=20^ENDAGE=23"));
        // the Tamil woman is 27
        assertEquals(List.of(), found(backend, url));
    }
}
