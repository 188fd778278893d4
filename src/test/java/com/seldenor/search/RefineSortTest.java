/*
 * Drives the sort and refine screens that the result list opens, in Robolectric against a backend
 * server started for each test, after a real login through SplashScreen. setUp signs in as
 * M200001, opens HomeScreen on the search tab and presses its search button. Each test then builds
 * RefineNewActivity or SortActivity from an Intent carrying the extras the result list sends.
 * Outcomes are checked through the activity's result code and result Intent, and through fields
 * the screens write on the AppState singleton. Tests share one process, so static search state is
 * reset before each login, and the sort test puts its static sort slot back at the end.
 */
package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.MultiSelectListAdapter;

import backend.BackendServer;

/** Refine and sort a result list, as the result lists open them (request 1327). */
@RunWith(RobolectricTestRunner.class)
public class RefineSortTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and data.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // This must run before login, because static search and refine state would otherwise carry
        // over from an earlier test in the same process.
        SearchFormTest.freshProcess();
        backend = StartApp.startBackend();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("M200001");
        splash.passwordTxt.setText("oak123");
        splash.loginBtn.performClick();
        // waitForStart yields the Intent the splash screen launched after login, and HomeScreen is
        // built from it so it receives the same extras.
        Intent next = StartApp.waitForStart(splash);
        home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        // a search from the search tab: its criteria are what the result list refines
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        // Lets the search tab's delayed steps run before its search button is pressed.
        later();
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        searchUrl = shadowOf(home).getNextStartedActivity().getStringExtra("SEARCH_RESULT_URL");
    }

    /**
     * Set in setUp and used by every test as the parent context for the Intents it builds.
     */
    private HomeScreen home;
    private String searchUrl;

    @After
    public void tearDown() {
        // Stopping the server here frees it for the next test's setUp, which starts a new one.
        backend.stop();
    }

    private static void later() {
        // Advances Robolectric's paused main looper by one second of virtual time, running every
        // message posted or due within it, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void refineTheResults_byAProfileTypeFromTheFacetList() throws Exception {
        // the result list's refine button (SearchResultActivity: slot 3, request 1327)
        Intent open = new Intent(home, RefineNewActivity.class);
        // The boolean extra the result list's refine button sends, which opens this screen in its
        // result-list mode.
        open.putExtra("SearchResultActivity", true);
        RefineNewActivity refine = Robolectric.buildActivity(RefineNewActivity.class, open).setup().get();
        later();
        // Cleared so that the wait below succeeds only once this picker has published its own
        // adapter, not on a leftover one.
        AppState.getInstance().Search_multi_List_Adpter = null; // an earlier test's picker may have left one
        refine.findViewById(R.id.ProfileTypeFilter).performClick();
        // Each poll idles the looper, so both the drawer's fragment transaction and the backend's
        // facet reply get processed before the check.
        assertTrue(StartApp.waitFor(() -> {
            later();
            return refine.getSupportFragmentManager().findFragmentById(R.id.right_menu_frame_abuse) instanceof MultiSearchSelectList
                    && AppState.getInstance().Search_multi_List_Adpter != null;
        }));
        // the facet list counts the members the search finds: M100001 has photos, a horoscope and is premium
        MultiSelectListAdapter rows = AppState.getInstance().Search_multi_List_Adpter;
        // If no row has key 4, premium stays -1 and the get below throws, which fails the test; if
        // several rows match, the last index wins.
        int premium = -1;
        for (int i = 0; i < rows.values.size(); i++) {
            if (rows.values.get(i).key == 4) {
                premium = i;
            }
        }
        // The row's text is passed as the failure message, and its trailing "(1)" is the facet
        // count of matching members.
        assertTrue(rows.values.get(premium).Value, rows.values.get(premium).Value.endsWith("(1)"));
        MultiSearchSelectList picker = (MultiSearchSelectList) refine.getSupportFragmentManager().findFragmentById(R.id.right_menu_frame_abuse);
        RecyclerView list = refine.findViewById(R.id.multi_list_view);
        // RecyclerView binds no child views until it is measured and laid out; at 2000 px tall the
        // rows are bound, so getChildAt(premium) is the view at that adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Calls the picker's click handler directly with the row view and its position, the way a
        // tap on that row would.
        picker.onItemClick(list.getChildAt(premium), premium);
        // Applies the ticked row to the refine form and closes the picker.
        refine.findViewById(R.id.multi_search_button).performClick();
        later();

        // Done finishes the screen with result code 1327, the code the result list checks, and
        // stores the refined search on AppState.
        refine.findViewById(R.id.actionDone).performClick();
        assertEquals(1327, shadowOf(refine).getResultCode());
        assertTrue(refine.isFinishing());
        String refined = AppState.getInstance().SortRefine_SearchNow;
        assertTrue(refined, refined.contains("PREMIUM=1"));
        // Runs the refined URL through the backend's search logic directly, so no result screen
        // has to be built.
        assertEquals(java.util.List.of("M100001"), SearchFormTest.found(backend, refined));
    }

    @Test
    public void refineOpenedFromTheResults_marksNoFilterChangedWhileNoneWas() throws Exception {
        // the result list's refine button with the search's own criteria: no row is marked changed
        Intent open = new Intent(home, RefineNewActivity.class);
        open.putExtra("SearchResultActivity", true);
        RefineNewActivity refine = Robolectric.buildActivity(RefineNewActivity.class, open).setup().get();
        later();
        // All three rows must show the unchanged-state left drawable, identified by the resource
        // id Robolectric records for it.
        for (android.widget.TextView row : new android.widget.TextView[]{refine.castefilter, refine.countryfilter, refine.statefilter}) {
            assertEquals(R.drawable.refinenewovaltrans, shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
        }
        // A single space in slot 3 of the static REFINECHANGES array is what this screen holds
        // when nothing was changed.
        assertEquals(" ", RefineNewActivity.sortRefineDataStore.REFINECHANGES[3]);
    }

    @Test
    public void sortTheResults_returnsTheChoiceAndKeepsItForTheList() throws Exception {
        // the result list's sort button (SearchResultActivity: slot 3, search tab 8, request 1327)
        Intent open = new Intent(home, SortActivity.class);
        open.putExtra("Sortfor", 3);
        open.putExtra("tab_selected", 8);
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, open).setup().get();
        // A new sort sheet starts with relevance checked.
        assertTrue(sort.relevance.isChecked());
        // A single tap returns at once: result code 1327, OptionSelected echoing the Sortfor slot
        // (3) and frompage echoing the tab (8).
        sort.datecreated.performClick();
        assertEquals(1327, shadowOf(sort).getResultCode());
        assertEquals(3, shadowOf(sort).getResultIntent().getIntExtra("OptionSelected", 0));
        assertEquals(8, shadowOf(sort).getResultIntent().getIntExtra("frompage", 0));
        // AppState records that the sort was changed.
        assertEquals(1, AppState.getInstance().SortChanges_SearchNow);

        // opened again, the list's last choice is checked; closing returns nothing
        SortActivity again = Robolectric.buildActivity(SortActivity.class, open).setup().get();
        // The second sheet reads the last choice back from the static sortByArray, so date created
        // is now checked.
        assertTrue(again.datecreated.isChecked());
        again.findViewById(R.id.sort_close).performClick();
        // Closing sets no result, so the code stays 0, RESULT_CANCELED.
        assertEquals(0, shadowOf(again).getResultCode());
        // The date-created tap changed the static slot, which outlives this test; it is set back
        // to 1, the value SearchFaultsTest's setUp also writes.
        SortActivity.sortByArray[3] = 1;
    }
}
