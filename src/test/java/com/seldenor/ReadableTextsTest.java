/*
 * Logs in to a newly started BackendServer through StartApp and checks the texts the app puts on
 * screen. These are the left-menu rows and settings title, a search-result card, a profile's age
 * and marital-status rows, the unblock toast and the empty-mailbox message. readsAsWords fails
 * when a shown text contains a string resource's entry name with underscores turned into spaces.
 * row and collect read a profile table by flattening its TextViews into one ordered list. The
 * tests depend on StartApp.waitFor running the main looper until replies arrive.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldenor.dashboard.DashBoradGroupClass;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.modifiedunified.Unified_frag_for_list;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.search.BlockListActivity;
import com.seldenor.search.SearchResultActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.settings.AdvancedSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * The texts a member reads are words, not resource names (strings.xml), and the texts the
 * app builds from the stand-in's fields read right: the left menu and the settings title, a search
 * result card's details, a profile's age and marital status, the unblock toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadableTextsTest {

    /**
     * A fresh server for each test, stopped in stop().
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = StartApp.startBackend();
        // tab_selected is static, so it keeps its value between tests in one run; resetting it to
        // 0 keeps one test's tab out of the next.
        HomeScreen.tab_selected = 0;
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The text is not the string resource's own name with spaces ("lp_ibx" showing "lp ibx"). */
    private static void readsAsWords(Context context, int id, String shown) {
        // For id lp_ibx the name searched for is "lp ibx". The assertion message is the shown
        // text, so a failure prints what appeared.
        String name = context.getResources().getResourceEntryName(id).replace('_', ' ');
        assertFalse(shown, shown.contains(name));
    }

    @Test
    public void leftMenuRowsAndTheSettingsTitleReadAsWords() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        for (DashBoradGroupClass row : home.menuList) {
            // The version row is not checked.
            if (row.menuName != R.string.version) {
                readsAsWords(home, row.menuName, home.getString(row.menuName));
            }
        }
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        // The action-bar title is checked against the entry name of lp_lgout.
        readsAsWords(settings, R.string.lp_lgout, settings.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aSearchResultCardShowsItsDetailsWithoutMarkupAndTheAgeInYears() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        // Advances the looper by a second so the search tab's form is in place before its button
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        // Built from the intent the refine button started; getNextStartedActivity returns null if
        // the click started nothing.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits for both the adapter and a non-empty Basiclist in the shared AppState.
        assertTrue(StartApp.waitFor(() -> results.SearchResAdapter != null && !AppState.getInstance().Basiclist.isEmpty()));
        // A ListView has no children until it is measured and laid out. Fixing it at 480 x 1600 px
        // gives getChildAt(0) a first card to read.
        results.list_view_common.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        results.list_view_common.layout(0, 0, 480, 1600);
        String details = ((TextView) results.list_view_common.getChildAt(0).findViewById(R.id.card_detail)).getText().toString();
        // Asha Kumar, 27
        assertTrue(details, details.startsWith("27 " + results.getString(R.string.search_profile_years)));
        readsAsWords(results, R.string.search_profile_years, details);
        // A literal HTML line-break tag must not show in the card's text.
        assertFalse(details, details.contains("<br>"));
    }

    @Test
    public void aProfileShowsTheAgeInYearsAndTheMaritalStatusInWords() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        // Switches to the home tab at position 0; idling lets the fragment transaction run before
        // currentFragment is read.
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        // Waits until loading ends and the first result row has a view holder.
        assertTrue(StartApp.waitFor(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null));
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SingleProfile));
        ViewProfilePagerActivity pager = Robolectric.buildActivity(ViewProfilePagerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // waitFor only idles the looper, so the condition itself also advances it 100 ms per poll.
        // This lets delayed work run until the shown page exists and its loadingViewprofileSecs is
        // above zero.
        assertTrue(StartApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0;
        }));
        ViewProfileFragment page = ViewProfileTest.shown(pager);
        // Asha Kumar: 27, never married (MARITALSTATUS 1 in the stand-in's data)
        String age = row(page.viewprofile_personalinfo, page.getString(R.string.vp_profile_age));
        // Unlike the search card, the profile's age is expected with yrs1 directly after the
        // number and no space.
        assertTrue(age, age.startsWith("27" + page.getString(R.string.yrs1)));
        readsAsWords(page.getActivity(), R.string.yrs1, age);
        // The marital status must read as exact words in the row after its label.
        assertEquals("Never Married", row(page.viewprofile_personalinfo, page.getString(R.string.vp_profile_marital_status)));
    }

    @Test
    public void unblockingFromTheBlockedListSaysSoInWords() throws Exception {
        // Added to the member's data before login, so the blocked list fetched later holds exactly
        // one profile.
        MatchesEndpoints.add(server.store.member("M200001"), "BLOCKEDIDS", "M100002");
        StartApp.login("M200001", "oak123");
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        settings.findViewById(R.id.advanced_settings).performClick();
        // Each screen is built from the intent the previous one started: settings, then advanced
        // settings, then the blocked list.
        AdvancedSettings advanced = Robolectric.buildActivity(AdvancedSettings.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        advanced.findViewById(R.id.settings_blocked_profiles).performClick();
        Intent list = shadowOf(advanced).getNextStartedActivity();
        BlockListActivity blocked = Robolectric.buildActivity(BlockListActivity.class, list).setup().get();
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.size() == 1));
        // The unblock call is made directly with the id, the display name and list position 0.
        blocked.callAPIUnblock("M100002", "Divya Rao", 0);
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.isEmpty()));
        String toast = ShadowToast.getTextOfLatestToast();
        // Expected toast: the is_unblock_confrm text, a space, the name, a space, then the
        // is_unblock_confrm_after text.
        assertEquals(blocked.getString(R.string.is_unblock_confrm) + " Divya Rao " + blocked.getString(R.string.is_unblock_confrm_after), toast);
        readsAsWords(blocked, R.string.is_unblock_confrm, toast);
        readsAsWords(blocked, R.string.is_unblock_confrm_after, toast);
    }

    @Test
    public void anEmptyMailboxListSaysSoWithoutNull() throws Exception {
        HomeScreen home = StartApp.login("M200001", "oak123");
        home.changeMenu(R.id.action_mailbox_tab, 0);
        java.util.List<Unified_frag_for_list> lists = new java.util.ArrayList<>();
        // Each poll advances the looper 100 ms and rebuilds lists from scratch. Only mailbox child
        // lists whose try-again text is non-empty are kept, so none is counted twice.
        assertTrue(StartApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            lists.clear();
            if (home.mail_box_fragment != null) {
                for (androidx.fragment.app.Fragment child : home.mail_box_fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof Unified_frag_for_list && ((Unified_frag_for_list) child).try_again_text_view.length() > 0) {
                        lists.add((Unified_frag_for_list) child);
                    }
                }
            }
            return !lists.isEmpty();
        }));
        for (Unified_frag_for_list list : lists) {
            String shown = list.try_again_text_view.getText().toString();
            // In Java, concatenating a null String yields the word null, so its absence is checked
            // in each message.
            assertFalse(shown, shown.contains("null"));
        }
    }

    /** The value of the profile row with this label: the first text after it other than the colon. */
    private static String row(TableLayout table, String label) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(table, texts);
        // indexOf gives -1 when the label is absent, so i starts at 0 and the i > 0 guard ends the
        // loop at once, returning null. For texts ["L", ":", "V"], label L starts at 1, skips ":"
        // and returns "V".
        for (int i = texts.indexOf(label) + 1; i > 0 && i < texts.size(); i++) {
            if (!texts.get(i).trim().isEmpty() && !texts.get(i).trim().equals(":")) {
                return texts.get(i);
            }
        }
        return null;
    }

    /**
     * Depth-first, in child order, so a label precedes the texts that follow it in the table.
     * Visibility is not checked, so hidden TextViews are collected too.
     */
    private static void collect(View view, java.util.List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
