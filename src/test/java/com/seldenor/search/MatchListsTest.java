package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.databinding.ConfirmeiPopupBinding;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.settings.AdvancedSettings;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.model.SimilarProfilesResponse2;
import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * The match and result lists against the backend stand-in, reached as the app reaches them after
 * the login (SplashScreen): the matches tab of HomeScreen (with a section's list)
 * and the blocked and ignored profile lists of the advanced settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    private BackendServer server;
    private JsonObject me;

    @Before
    public void login() throws Exception {
        server = StartApp.startBackend();
        me = server.store.member("M200001");
        HomeScreen.tab_selected = 0;
        // the card's double-tap guard keeps the last tap's time; the clock starts anew each test
        java.lang.reflect.Field lastTap = Constants.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Logs M200001 in through the login form; HomeScreen as the login opens it. */
    private HomeScreen home() throws Exception {
        return StartApp.login("M200001", "oak123");
    }

    /** The list a row of the advanced settings (settings, then advanced settings) opens. */
    private <T extends Activity> T fromAdvancedSettings(int row, Class<T> list) throws Exception {
        home();
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = Robolectric.buildActivity(AdvancedSettings.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        advanced.findViewById(row).performClick();
        return Robolectric.buildActivity(list, shadowOf(advanced).getNextStartedActivity()).setup().get();
    }

    private SearchResultFragment tab(int subTab) throws Exception {
        return tab(home(), subTab);
    }

    private SearchResultFragment tab(HomeScreen home, int subTab) throws Exception {
        home.changeMenu(R.id.action_home, subTab);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        assertTrue(StartApp.waitFor(() -> !tab.loading));
        return tab;
    }

    /** The top card of the tab, laid out as shown. */
    private static View card(SearchResultFragment tab) {
        tab.listview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        tab.listview.layout(0, 0, 480, 1600);
        return tab.listview.getChildAt(0);
    }

    /** Taps a button of the top card a second after the last tap (the card drops quicker ones); the screen it starts, if any. */
    private static Intent tap(SearchResultFragment tab, int button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        card(tab).findViewById(button).performClick();
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    private static String text(SearchResultFragment tab, int view) {
        return ((TextView) card(tab).findViewById(view)).getText().toString();
    }

    @Test
    public void matchesTabListsThePreferredMembersAndACardsButtonsActOnThem() throws Exception {
        SearchResultFragment tab = tab(0);
        // his partner preferences (women of 22-29, 150-170 cm, Hindu, Tamil, India) admit one member
        assertEquals(1, AppState.getInstance().Basiclist.size());
        assertEquals("M100001", AppState.getInstance().Basiclist.get(0).MATRIID);

        tap(tab, R.id.srch_basic_shrt_delete);
        assertTrue(StartApp.waitFor(() -> MatchesEndpoints.has(me, "SHORTLISTIDS", "M100001")));
        assertEquals(tab.getString(R.string.srch_basic_shortlisted), text(tab, R.id.srch_basic_shrt_delete_text));
        tap(tab, R.id.srch_basic_shrt_delete_text);
        assertTrue(StartApp.waitFor(() -> !MatchesEndpoints.has(me, "SHORTLISTIDS", "M100001")));
        assertEquals(tab.getString(R.string.srch_basic_shortlist), text(tab, R.id.srch_basic_shrt_delete_text));

        // the card keeps its notify-me tag hidden (the adapter never shows it): asked for directly
        tab.notifymeEnable(0, AppState.getInstance().Basiclist);
        assertTrue(StartApp.waitFor(() -> MatchesEndpoints.has(me, "NOTIFYIDS", "M100001")));

        // he is a paid member: a message; chat; her photos; her profile, which marks her viewed
        assertEquals("com.seldenor.viewprofile.PMActivity", tap(tab, R.id.action_singleclick).getComponent().getClassName());
        Intent chat = tap(tab, R.id.srch_res_mem_online_txt_id_matchingprofile);
        assertEquals(SocketChatWindow.class.getName(), chat.getComponent().getClassName());
        assertEquals("M100001", chat.getStringExtra("MatriId"));
        assertEquals(PhotoViewer.class.getName(), tap(tab, R.id.srch_res_mem_photo_img_id).getComponent().getClassName());
        assertEquals("com.seldenor.newviewprofile.ViewProfilePagerActivity", tap(tab, R.id.SingleProfile).getComponent().getClassName());
        assertTrue(StartApp.waitFor(() -> MatchesEndpoints.has(me, "VIEWED", "M100001")));
        MatchesEndpoints.remove(me, "VIEWED", "M100001");

        // skip, then undo: the card comes back and nothing is reported viewed
        assertEquals(View.VISIBLE, card(tab).findViewById(R.id.more_options).getVisibility());
        tap(tab, R.id.more_options);
        assertTrue(AppState.getInstance().Basiclist.isEmpty());
        assertEquals(View.VISIBLE, tab.undoBar.getVisibility());
        tab.getView().findViewById(R.id.undo_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("M100001", AppState.getInstance().Basiclist.get(0).MATRIID);
        assertFalse(MatchesEndpoints.has(me, "VIEWED", "M100001"));
        // skipped and not undone: reported viewed when its undo time is out
        tap(tab, R.id.more_options);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(StartApp.waitFor(() -> MatchesEndpoints.has(me, "VIEWED", "M100001")));
    }

    /** A free member's interest button: the confirm popup, then the interest after its undo time. */
    private void interest(SearchResultFragment tab) {
        Intent confirm = tap(tab, R.id.srch_basic_exp_action);
        ConfirmEIPopupActivity popup = Robolectric.buildActivity(ConfirmEIPopupActivity.class, confirm).setup().get();
        ConfirmeiPopupBinding binding = DataBindingUtil.findBinding(((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0));
        binding.popupBtnYes.performClick();
        shadowOf(tab.getActivity()).receiveResult(confirm, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
    }

    @Test
    public void anInterestFromACardWaitsOutItsUndoTimeThenGoes_andAnUndoneOneDoesNot() throws Exception {
        SearchResultFragment tab = tab(StartApp.login("M100002", "lotus456"), 0);
        String him = AppState.getInstance().Basiclist.get(0).MATRIID;
        interest(tab);
        assertEquals(View.VISIBLE, tab.undoBar.getVisibility());
        assertEquals(tab.getString(R.string.ei_sent_undo, AppState.getInstance().Basiclist.get(0).NAME), tab.undoText.getText().toString());
        tab.getView().findViewById(R.id.undo_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, server.store.interest("M100002", him));

        interest(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(StartApp.waitFor(() -> server.store.interest("M100002", him) != null));
    }

    @Test
    public void aSuggestionCardsButtonSendsTheInterest() throws Exception {
        SearchResultFragment tab = tab(0);
        // the row of members similar to his match under her card, as the results leave it after an interest to her
        SimilarProfilesResponse2.MatchProfile similar = new SimilarProfilesResponse2.MatchProfile();
        similar.ID = "M100002";
        similar.NAME = "Divya Rao";
        similar.AGE = "31";
        similar.CITY = "Bengaluru";
        AppState.getInstance().POST_EI_SUGGESTIONS = 1;
        AppState.getInstance().POST_EI_SIMILARTOPROFILE = "Asha Kumar";
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.add(similar);
        tab.SearchResAdapter.notifyDataSetChanged();
        tab.listview.scrollToPosition(1);
        card(tab);
        androidx.recyclerview.widget.RecyclerView row = tab.listview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.memberlist);
        android.widget.Button send = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_action);
        assertEquals(tab.getString(R.string.send_interest), send.getText().toString());

        send.performClick();
        assertTrue(StartApp.waitFor(() -> server.store.interest("M200001", "M100002") != null));
        card(tab);
        send = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_action);
        assertEquals(tab.getString(R.string.interest_sent), send.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void theShortlistedSubTabListsTheShortlist_andAnIgnoredOnesCardOffersToTakeHerOffTheIgnoredList() throws Exception {
        MatchesEndpoints.add(me, "SHORTLISTIDS", "M100003");
        MatchesEndpoints.add(me, "IGNOREDIDS", "M100003");
        SearchResultFragment tab = tab(3);
        assertEquals(1, AppState.getInstance().Basiclist.size());
        assertEquals("M100003", AppState.getInstance().Basiclist.get(0).MATRIID);

        // the message button of an ignored member's card asks to take her off the ignored list first
        assertEquals(null, tap(tab, R.id.action_singleclick));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StartApp.waitFor(() -> "N".equals(AppState.getInstance().Basiclist.get(0).IGNORED)));
        assertFalse(MatchesEndpoints.has(me, "IGNOREDIDS", "M100003"));
    }

    @Test
    public void anEmptyShortlistShowsTheNoProfilesMessage() throws Exception {
        SearchResultFragment tab = tab(3);
        assertTrue(AppState.getInstance().Basiclist.isEmpty());
        assertEquals(View.VISIBLE, tab.tryAgain.getVisibility());
        assertEquals(tab.getString(R.string.search_no_profiles), tab.tryAgainText.getText().toString());
    }

    @Test
    public void theMatchesListOpenedOfflineOffersToTryAgain() throws Exception {
        HomeScreen home = home();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            SearchResultFragment tab = tab(home, 0);
            tab.onRefresh();
            assertEquals(View.GONE, tab.progressBar.getVisibility());
            assertEquals(View.VISIBLE, tab.tryAgain.getVisibility());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void searchResultsListTheMembersTheCriteriaAdmit() throws Exception {
        home();
        // as the search form starts it: women of 21-35, never married or divorced
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, new Intent()
                .putExtra("SEARCH_RESULT_URL", "GENDER=F^STAGE=21^ENDAGE=35^MARITALSTATUS=1~3")).setup().get();
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.size() == 3));
        assertEquals(3, results.SearchResAdapter.getItemCount());

        results.ShortListProfileInvoke(0, null, results, 0);
        String first = AppState.getInstance().Basiclist.get(0).MATRIID;
        assertTrue(StartApp.waitFor(() -> MatchesEndpoints.has(me, "SHORTLISTIDS", first)));
        // the shortlist marks a suggestions row under her card (a long press there selects nobody) until the
        // similar profiles' reply, too few here, takes it away
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().POST_EI_SUGGESTIONS == 0));

        // a long press selects the second card; "ignore" takes her off the results for good
        String second = AppState.getInstance().Basiclist.get(1).MATRIID;
        // the card scrolled into the list as laid out on the screen (the list takes the height above Sort and
        // Refine) and pressed where it shows (the press is looked up again when it turns long)
        results.list_view_common.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = results.list_view_common.findViewHolderForAdapterPosition(1).itemView;
        long now = android.os.SystemClock.uptimeMillis();
        results.list_view_common.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 20, Math.max(row.getTop(), 0) + 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.mActionmode.onActionItemClicked(AppState.getInstance().actionmode, new RoboMenuItem(R.id.ignore));
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.size() == 2));
        assertTrue(MatchesEndpoints.has(me, "IGNOREDIDS", second));
        assertFalse(second.equals(AppState.getInstance().Basiclist.get(1).MATRIID));
    }

    @Test
    public void discoverShowsTheMatchesInSections() throws Exception {
        SearchResultFragment tab = tab(5);
        DiscoverHomeAdapter sections = (DiscoverHomeAdapter) tab.listview.getAdapter();
        // his one match, by her city, profession and education
        assertEquals(3, sections.getItemCount());
        assertEquals("Profiles from Chennai", sections.mValues.get(0).TITLE);
        assertEquals("M100001", sections.mValues.get(0).PROFILEDET.get(0).MATRIID);

        // the city section opens its list (no city picked in it yet: his matches in any city)
        tab.listview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tab.listview.layout(0, 0, 480, 800);
        tab.listview.getChildAt(0).findViewById(R.id.profile_container).performClick();
        SearchResultActivity city = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        assertTrue(StartApp.waitFor(() -> city.SearchResAdapter != null && !AppState.getInstance().Basiclist.isEmpty()));
        assertEquals("M100001", AppState.getInstance().Basiclist.get(0).MATRIID);
    }

    @Test
    public void theShortlistIntermediateListsTheShortlistedNotYetContacted() throws Exception {
        home();
        for (String id : new String[]{"M100001", "M100002", "M100003"}) {
            MatchesEndpoints.add(me, "SHORTLISTIDS", id);
        }
        EIPmIntermediate shortlisted = Robolectric.buildActivity(EIPmIntermediate.class,
                new Intent().putExtra("REQUESTFOR", "SHORTLISTEI")).setup().get();
        assertTrue(StartApp.waitFor(() -> shortlisted.SHORTLISTRESULT.size() == 3));
        assertEquals(3, shortlisted.mAdapter.getItemCount());
        assertFalse(shortlisted.isFinishing());

        // with an interest sent to one of them, two are left: too few, the screen closes
        server.store.addInterest("M200001", "M100002");
        EIPmIntermediate tooFew = Robolectric.buildActivity(EIPmIntermediate.class,
                new Intent().putExtra("REQUESTFOR", "SHORTLISTEI")).setup().get();
        assertTrue(StartApp.waitFor(tooFew::isFinishing));
    }

    @Test
    public void blockedProfilesAreListedAndUnblocked() throws Exception {
        MatchesEndpoints.add(me, "BLOCKEDIDS", "M100002");
        BlockListActivity blocked = fromAdvancedSettings(R.id.settings_blocked_profiles, BlockListActivity.class);
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.size() == 1));
        assertEquals("M100002", AppState.getInstance().Basiclist.get(0).MATRIID);

        blocked.callAPIUnblock("M100002", "Divya Rao", 0);
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.isEmpty()));
        assertFalse(MatchesEndpoints.has(me, "BLOCKEDIDS", "M100002"));
        // the last one unblocked: the empty list's message
        assertEquals(blocked.getString(R.string.no_blocked_profiles), blocked.try_again_text_view2.getText().toString());
    }

    @Test
    public void anIgnoredProfileUnblockedFromItsPhotoIsUnblockedAndStaysIgnored() throws Exception {
        MatchesEndpoints.add(me, "IGNOREDIDS", "M100002");
        MatchesEndpoints.add(me, "BLOCKEDIDS", "M100002");
        IgnoreListActivity ignored = fromAdvancedSettings(R.id.settings_ignored_profiles, IgnoreListActivity.class);
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.size() == 1));

        // her photo asks to unblock her first; the member says yes
        ignored.PhotoInvoke(0, new android.widget.ImageView(ignored));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StartApp.waitFor(() -> !MatchesEndpoints.has(me, "BLOCKEDIDS", "M100002")));
        assertTrue(MatchesEndpoints.has(me, "IGNOREDIDS", "M100002"));
        assertEquals(1, AppState.getInstance().Basiclist.size());
    }

    @Test
    public void ignoredProfilesAreListedAndRemoved() throws Exception {
        MatchesEndpoints.add(me, "IGNOREDIDS", "M100003");
        IgnoreListActivity ignored = fromAdvancedSettings(R.id.settings_ignored_profiles, IgnoreListActivity.class);
        assertTrue(StartApp.waitFor(() -> AppState.getInstance().Basiclist.size() == 1));

        ActionMode mode = ignored.startActionMode(ignored.mActionmode);
        ignored.SearchresultRecyclerview.setNewSelection(0);
        ignored.mActionmode.onActionItemClicked(mode, new RoboMenuItem(R.id.item_delete));
        assertTrue(AppState.getInstance().Basiclist.isEmpty());
        assertTrue(StartApp.waitFor(() -> !MatchesEndpoints.has(me, "IGNOREDIDS", "M100003")));
    }
}
