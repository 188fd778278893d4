/*
 * Drives the app from SplashScreen through Robolectric against a BackendServer whose endpoints
 * individual tests replace or wrap. await() advances the main looper's clock in 100 ms steps until
 * a condition holds, drain() discards activity intents left by earlier launches, and helpers such
 * as ownProfile, card and organisationSuggestions walk the screens to the organisation popup. The
 * scenarios cover a login server error, retries of an unreadable token-login reply across
 * launches, organisation suggestions including a late reply, storing a picked organisation, and a
 * refine search after a logout.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.login.SplashScreen;
import com.seldenor.search.RefineNewActivity;
import com.seldenor.search.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The start and core faults, each driven from SplashScreen as a member meets them. */
@RunWith(RobolectricTestRunner.class)
public class CoreFaultsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        // Clears any member session an earlier test left behind.
        AppState.getInstance().ClearAllValues();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the main looper, its clock moving on (screens post their calls with delays), until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // At most 200 rounds, which is 20 s of looper time and at least 4 s of real sleep; if the
        // condition never holds, assertTrue(met) fails the test.
        for (int i = 0; i < 200 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Forgets the screens earlier screens started (the next launch's are looked for). */
    private static void drain() {
        // Each getNextStartedActivity call removes one recorded intent, so the loop empties the
        // queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // not this launch's
        }
    }

    /** A launch of the app: the form, or a token login when a session is stored. */
    private static SplashScreen launch() {
        drain();
        // setup() moves the activity through create, start and resume, so its launch logic has run
        // before the test touches it.
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    @Test
    public void aServerErrorToTheLoginBringsTheFormBackWithAMessage() throws Exception {
        // Every login request now gets a 500 error reply.
        backend.add("applogin", request -> BackendServer.error(500, "Server error"));
        SplashScreen splash = launch();
        splash.usernameTxt.setText("M100002");
        splash.passwordTxt.setText("lotus456");
        splash.loginBtn.performClick();
        // The form is hidden while the request is in flight and is expected to come back along
        // with the try_ltr toast.
        assertEquals(View.GONE, splash.loginForm.getVisibility());
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
        assertEquals(splash.getString(R.string.try_ltr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachLaunchGetsItsOwnRetriesOfAnUnreadableReply() throws Exception {
        assertNotNull(StartApp.login("M100002", "lotus456"));
        // The original handler is kept so that the wrapper can still build real replies.
        BackendServer.Endpoint autoLogin = backend.endpoint("appautologin");
        int[] replies = {0};
        // every first answer of a launch's token login is unreadable (SEARCHRES not an object); its retry is not
        backend.add("appautologin", request -> {
            JsonObject reply = autoLogin.handle(request);
            // The counter makes the 1st, 3rd and 5th answers unreadable: launch 0 gets answer 0
            // bad and answer 1 good, launch 1 gets answer 2 bad and answer 3 good, and so on.
            // Three launches therefore use three retries, more than the limit of 2 if that limit
            // counted across launches.
            if (replies[0]++ % 2 == 0) reply.addProperty("SEARCHRES", "unreadable");
            return reply;
        });
        // the login reply allows 2 retries (RETRORETRYATTEMPT): a call's, not the process's
        for (int start = 0; start < 3; start++) {
            SplashScreen splash = launch();
            Intent[] next = new Intent[1];
            // The wait also ends when the login form shows, so a launch that falls back to the
            // form fails quickly on the assertNotNull.
            await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null || splash.loginForm.isShown());
            assertNotNull("launch " + start, next[0]);
            assertEquals(HomeScreen.class.getName(), next[0].getComponent().getClassName());
        }
    }

    @Test
    public void theOrganisationPickerSuggestsTheNamesTypedOrSaysNoneIsFound() throws Exception {
        OwnProfileEdit own = ownProfile(StartApp.login("M100002", "lotus456"));
        Dialog popup = organisationSuggestions(own, "infosys");
        EditText name = popup.findViewById(R.id.organ_inst_name_edt);
        RecyclerView suggestions = popup.findViewById(R.id.recycler_view_suggest);
        // Two suggestions are expected for the typed text, and text() reads the first row's name.
        assertEquals(2, suggestions.getAdapter().getItemCount());
        assertEquals("Infosys", text(suggestions.getChildAt(0)));

        // A name the backend does not know hides the list and shows the no-result text.
        name.setText("Zzyzx Traders");
        TextView noResult = popup.findViewById(R.id.no_result_txt);
        await(() -> !suggestions.isShown() && noResult.isShown());
        assertEquals(own.getString(R.string.no_organ_name_found), noResult.getText().toString());
    }

    @Test
    public void anEarlierTextsLateReplyLeavesTheLatestTextsAnswer() throws Exception {
        OwnProfileEdit own = ownProfile(StartApp.login("M100002", "lotus456"));
        BackendServer.Endpoint names = backend.endpoint("getOrgInst");
        // One-element arrays let the handler lambda, which runs on the server thread, change flags
        // that the test reads.
        boolean[] asked = {false}, held = {true}, answered = {false};
        // "infosys" is answered only after the text typed next was
        backend.add("getOrgInst", request -> {
            asked[0] |= request.get("KEYSEARCH").equals("infosys");
            // The request for "infosys" is held until the test sets held[0] to false and notifies
            // on backend.store.
            while (request.get("KEYSEARCH").equals("infosys") && held[0]) {
                try {
                    backend.store.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
            answered[0] |= request.get("KEYSEARCH").equals("infosys");
            return names.handle(request);
        });
        card(own, R.string.add_organization).findViewById(R.id.pc_submit_data).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText name = popup.findViewById(R.id.organ_inst_name_edt);
        TextView noResult = popup.findViewById(R.id.no_result_txt);
        name.setText("infosys");
        // The first request must be in flight before the second text is typed, so that its reply
        // arrives late.
        await(() -> asked[0]);
        name.setText("Zzyzx Traders");
        // The second text's answer, no result, is already shown while the first reply is still
        // held.
        await(noResult::isShown);

        // notifyAll must be called while holding the store's monitor, and the flag is changed
        // under the same lock.
        synchronized (backend.store) {
            held[0] = false;
            backend.store.notifyAll();
        }
        await(() -> answered[0]);
        // After the late reply, the looper runs another 2.5 s of clock time so that anything it
        // posts has been applied before the check.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The no-result text from the latest query is still shown, so the late "infosys" reply did
        // not bring the list back.
        assertTrue(noResult.isShown());
        assertTrue(!popup.findViewById(R.id.recycler_view_suggest).isShown());
    }

    @Test
    public void anOrganisationPickedFromThePopupIsStoredOnTheOwnProfile() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        OwnProfileEdit own = ownProfile(home);
        RecyclerView suggestions = organisationSuggestions(own, "infosys").findViewById(R.id.recycler_view_suggest);
        // The save request is sent, and the wait below ends when the screen starts its next
        // activity.
        suggestions.getChildAt(0).performClick();
        // the save answered, the screen asks whether to tell the members who asked for it
        await(() -> shadowOf(own).getNextStartedActivity() != null);

        // The own profile is opened again so that its cards are rebuilt from the saved profile.
        OwnProfileEdit again = ownProfile(home);
        assertEquals("Infosys", AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONNAME);
        // card returns null when no page shows that text, so the add-organisation card is gone.
        assertNull(card(again, R.string.add_organization));
    }

    /** The own profile from the left menu, its completion cards shown. */
    private static OwnProfileEdit ownProfile(HomeScreen home) throws Exception {
        home.onLeftMenuSelected(R.string.lp_edit_prof);
        OwnProfileEdit own = Robolectric.buildActivity(OwnProfileEdit.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The pager and its adapter are set up asynchronously, so the test waits until both exist.
        await(() -> own.ed_view_pager != null && own.ed_view_pager.getAdapter() != null);
        return own;
    }

    /** The completion card with the text, null if none (the pager holds the cards next to the current one). */
    private static View card(OwnProfileEdit own, int text) {
        View card = null;
        // The pager keeps only the pages near the current one as children, so each position is
        // made current in turn (without animation) and the main looper is idled to lay it out
        // before the children are scanned.
        for (int i = 0; card == null && i < own.ed_view_pager.getAdapter().getCount(); i++) {
            own.ed_view_pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < own.ed_view_pager.getChildCount(); c++) {
                View page = own.ed_view_pager.getChildAt(c);
                if (own.getString(text).contentEquals(((TextView) page.findViewById(R.id.pc_text)).getText())) {
                    card = page;
                }
            }
        }
        return card;
    }

    /** The "add organisation" card's popup, the text typed and its suggestions laid out. */
    private static Dialog organisationSuggestions(OwnProfileEdit own, String typed) throws Exception {
        card(own, R.string.add_organization).findViewById(R.id.pc_submit_data).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView suggestions = popup.findViewById(R.id.recycler_view_suggest);
        ((EditText) popup.findViewById(R.id.organ_inst_name_edt)).setText(typed);
        await(() -> suggestions.isShown() && suggestions.getAdapter() != null);
        // The RecyclerView creates child rows only after a measure and layout pass, so 480 by 800
        // is forced here for getChildAt to return rows.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        suggestions.layout(0, 0, 480, 800);
        return popup;
    }

    /** The first text a row shows. */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        // A depth-first search returns the first TextView's text; a view that is neither a
        // TextView nor a group yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** The member's search from the search tab, refined with nothing changed: the refine request sent. */
    private static String refineTheSearch(String matriId, String password) throws Exception {
        // Toasts and started activities from earlier logins are cleared so that later checks see
        // only this run's.
        ShadowToast.reset();
        drain();
        HomeScreen home = StartApp.login(matriId, password);
        // The tab switch and the refine screen's setup post their work, so one second of looper
        // time is run after each.
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.refine_frm_srch_btn_second).performClick();
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.refinesearch).performClick();
        RefineNewActivity refine = Robolectric.buildActivity(RefineNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refine.findViewById(R.id.actionDone).performClick();
        // The refine request that the Done button built is read back from AppState.
        return AppState.getInstance().SortRefine_SearchNow;
    }

    @Test
    public void afterALogoutTheNextMembersRefineCarriesHerOwnCriteria() throws Exception {
        // M200001 looks for 22-29 years, 150-170 cm; M100001 for 27-33 years, 165-190 cm
        assertTrue(refineTheSearch("M200001", "oak123").contains("&STAGE=22&"));
        // he logs out from the menu's settings (the logout clears the task, his result list with it)
        HomeScreen.instance.onLeftMenuSelected(R.string.lp_lgout);
        // The logout runs from SettingsFragment, started through the left menu, via its Account
        // entry.
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class, shadowOf(HomeScreen.instance).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.Account).performClick();
        settings.findViewById(R.id.settings_logout).performClick();
        // peek leaves the intent queued for the next line to take and check.
        await(() -> shadowOf(HomeScreen.instance).peekNextStartedActivity() != null);
        assertEquals(SplashScreen.class.getName(), shadowOf(HomeScreen.instance).getNextStartedActivity().getComponent().getClassName());

        // The second member's refine must contain his own ages (27 to 33) and heights (18 to 28),
        // not the 22 of the member who logged out.
        String refined = refineTheSearch("M100001", "rose123");
        assertTrue(refined, refined.contains("&STAGE=27&") && refined.contains("&ENDAGE=33&"));
        assertTrue(refined, refined.contains("&STHEIGHT=18&") && refined.contains("&ENDHEIGHT=28&"));
    }
}
