/*
 * Robolectric tests that run the app against a backend started fresh for each test, then check
 * what its screens show or what reached the backend's store. Most tests go through open, which
 * logs member M200002 in, taps a member's card on the home tab's result list, builds the profile
 * pager from the intent that tap started and waits for its page to load. await pumps the main
 * looper on a virtual clock while real threads keep running, and lastStarted drains the home
 * screen's queue of started intents. AppState and HomeScreen.tab_selected are static, so each test
 * sees what the app left there, and tab_selected is set back before every test.
 */
package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.dashboard.DashboardFragment;
import com.seldenor.dashboard.DashboardTest;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.services.AssistedDetailActivity;
import com.seldenor.services.ServicesActivity;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * A profile pager of several profiles (back, ignore), similar profiles, report abuse, a
 * detail asked for right after an interest; the left menu's and dashboard's wedding services,
 * success story and the assisted-service banner.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagerFaultsTest {

    /**
     * Started anew before each test; tests read its store and payments directly to check what the
     * app sent, not only what it shows.
     */
    private BackendServer server;
    /**
     * Set by open or by a test's own login; lastStarted reads started intents from it, so it must
     * only be called after a login.
     */
    private HomeScreen home;

    @Before
    public void startBackend() throws Exception {
        server = StartApp.startBackend();
        // tab_selected is static and outlives a test, so it goes back to 0 before any login in the
        // next test.
        HomeScreen.tab_selected = 0;
    }

    /**
     * JUnit runs this even when the test failed, so the next test's startBackend never finds this
     * server still running.
     */
    @After
    public void stopBackend() {
        server.stop();
        ApiClient.reset();
    }

    /**
     * Loops until done is true: each round runs main-looper work due within the next 100 ms of
     * Robolectric's clock, then sleeps 10 ms of real time so network threads can deliver their
     * results. A condition that is already true returns at once, without idling.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            // The 15000 ms deadline is wall-clock time, not virtual time; fail throws an
            // AssertionError that ends the test.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app or the stand-in");
            }
        }
    }

    /** Arjun logs in, opens his matches tab (two members) and taps the card of member; the pager once its page has loaded. */
    private ActivityController<ViewProfilePagerActivity> open(String member) throws Exception {
        home = StartApp.login("M200002", "pine456");
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast relies on tab 0 of the home screen being the search result list.
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        // findViewHolderForAdapterPosition gives null until a row is laid out, so the test waits
        // for both the end of loading and a bound first row.
        await(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null);
        // The list is expected to hold two members: when the first is not the one asked for, the
        // card at position 1 is used. With a list of [M100001, M100002], open("M100002") taps
        // position 1.
        int at = AppState.getInstance().Basiclist.get(0).MATRIID.equals(member) ? 0 : 1;
        tab.listview.scrollToPosition(at);
        // Scrolling only requests layout; the wanted row is bound on a later looper pass, hence
        // the second wait.
        await(() -> tab.listview.findViewHolderForAdapterPosition(at) != null);
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.SingleProfile));
        // The tap's intent is taken from home's started-intent queue and run for real through
        // started.
        return started(shadowOf(home).getNextStartedActivity());
    }

    private static ActivityController<ViewProfilePagerActivity> started(Intent intent) throws Exception {
        // setup drives the new activity through create, start and resume.
        ActivityController<ViewProfilePagerActivity> controller = Robolectric.buildActivity(ViewProfilePagerActivity.class, intent).setup();
        ViewProfilePagerActivity pager = controller.get();
        // A shown page with loadingViewprofileSecs above 0 is the sign these tests take for a
        // loaded profile.
        await(() -> ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0);
        return controller;
    }

    /** The screen home started last, what it started before dropped. */
    private Intent lastStarted() {
        Intent last = null;
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // and keeps the newest; with nothing started it gives null. A later call sees only screens
        // started after this one.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void backFromAProfileClosesIt() throws Exception {
        ActivityController<ViewProfilePagerActivity> controller = open("M100001");
        // onKeyDown is called directly, with no key dispatch through the window.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Robolectric does not run the lifecycle on its own after finish, so the controller
        // carries it to destroy.
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void ignoringShowsTheNextMembersId() throws Exception {
        ViewProfilePagerActivity pager = open("M100001").get();
        // Read before the ignore, because the ignore takes the first member out of Basiclist.
        String next = AppState.getInstance().Basiclist.get(1).MATRIID;
        shadowOf(pager).clickMenuItem(R.id.vp_ignore);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // A list that drops from two members to one shows that the ignore has reached the app's
        // state; the extra idle then lets the title refresh.
        await(() -> AppState.getInstance().Basiclist.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next, pager.mTitle.getText().toString());
    }

    @Test
    public void aSimilarProfileOpens() throws Exception {
        // Asha's similar profiles: Divya, and Sara, who has no photo
        ActivityController<ViewProfilePagerActivity> controller = open("M100001");
        ViewProfileFragment page = ViewProfileTest.shown(controller.get());
        // Scrolling down brings the similar-profiles list into layout so that its rows get bound.
        page.customScroll.scrollTo(0, 1000);
        await(() -> page.view_similar_content_bottom.findViewHolderForAdapterPosition(0) != null);
        assertEquals("M100003", page.viewSimilarProfileList.get(1).ID);
        page.view_similar_content_bottom.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click's intent comes from the pager's own queue, not from home's.
        Intent similar = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop().destroy(); // it finished itself
        // the similar profile's pager loads its page; each member stands once in its list
        assertEquals("M100002", started(similar).get().mTitle.getText().toString());
        java.util.List<String> ids = new java.util.ArrayList<>();
        AppState.getInstance().Basiclist.forEach(profile -> ids.add(profile.MATRIID));
        // Compares the number of distinct ids with the list's length, and the message shows the
        // list. For [M100001, M100002, M100002] the set has 2 against 3, so the test fails.
        assertEquals(ids.toString(), new java.util.HashSet<>(ids).size(), ids.size());
    }

    @Test
    public void aReportCarriesTheMembersId() throws Exception {
        ViewProfilePagerActivity pager = open("M100001").get();
        shadowOf(pager).clickMenuItem(R.id.vp_report);
        // The report screen is built from the intent that the menu click started, so the id it
        // shows can only have travelled in that intent.
        ReportAbuseActivity screen = Robolectric.buildActivity(ReportAbuseActivity.class, shadowOf(pager).getNextStartedActivity()).setup().get();
        assertEquals("M100001", ((TextView) screen.findViewById(R.id.report_matriid)).getText().toString());
    }

    @Test
    public void aDetailAskedForRightAfterAnInterestIsSentToo() throws Exception {
        // Divya has given no smoking or drinking habits; Arjun asks while his interest's undo bar shows
        ViewProfileFragment page = ViewProfileTest.shown(open("M100002").get());
        // Sends the interest first; the detail request is then found by its visible text rather
        // than by an id.
        ViewProfileTest.tap(page.tv_vp_innerlay_int_mail_sub);
        TextView ask = find(page.getView(), page.getString(R.string.send_request_vp));
        ViewProfileTest.tap(ask);
        // Moves the virtual clock 5 s ahead, so main-thread work posted with a delay up to that
        // runs before the wait begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Both writes must reach the store: the interest and the member's INFOREQUESTS.
        await(() -> server.store.interest("M200002", "M100002") != null && server.store.member("M100002").get("INFOREQUESTS") != null);
        assertTrue(server.store.member("M100002").get("INFOREQUESTS").toString().contains("\"FROM\":\"M200002\",\"TYPE\":\"2\""));
    }

    @Test
    public void theProfilesCommunicationShowsItsDay() throws Exception {
        // Arjun's earlier interest on Asha's profile, and the one he sends Divya from hers
        server.store.addInterest("M200002", "M100001");
        // Day in the app's form: two-digit day, English short month name, four-digit year.
        String today = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        ViewProfilePagerActivity pager = open("M100001").get();
        assertEquals(today, ViewProfileTest.shown(pager).conDate.getText().toString());
        // Switching to the pager's second page loads that member's profile; the wait is for its
        // own loaded flag.
        pager.vpViewPager.setCurrentItem(1);
        await(() -> ViewProfileTest.shown(pager).loadingViewprofileSecs > 0);
        ViewProfileFragment divya = ViewProfileTest.shown(pager);
        ViewProfileTest.tap(divya.tv_vp_innerlay_int_mail_sub);
        // The date field fills in only after the new interest is known, so the test waits for text
        // in it as well as for the store.
        await(() -> server.store.interest("M200002", "M100002") != null && divya.conDate.getText().length() > 0);
        assertEquals(today, divya.conDate.getText().toString());
    }

    /** The first text view under root that shows text. */
    private static TextView find(View root, String text) {
        // contentEquals compares the String with any CharSequence by its characters, so styled
        // text also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth-first, in child order: the first match on the way down wins. A view that is not a
        // ViewGroup ends the loop at once, and no match anywhere gives null.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void weddingServiceRowsAndCardsOpenThePartnersPages() throws Exception {
        home = StartApp.login("M100002", "lotus456");
        home.onLeftMenuSelected(R.string.lp_weddingservice);
        // lastStarted leaves home's queue empty, so the next call only sees what the dashboard
        // click starts.
        WeddingServiceActivity pages = Robolectric.buildActivity(WeddingServiceActivity.class, lastStarted()).setup().get();
        assertEquals(3, ((ViewPager) pages.findViewById(R.id.vpPager)).getAdapter().getCount());
        // the dashboard's second partner card: the photography page
        DashboardFragment dashboard = DashboardTest.dashboard(home, DashboardFragment.POS_WEDDING);
        // Child 1 of the wedding row is the second partner card, and its slot9layout is the part
        // that takes the click.
        DashboardTest.row(dashboard, DashboardFragment.POS_WEDDING).getChildAt(1).findViewById(R.id.slot9layout).performClick();
        WeddingServiceActivity photography = Robolectric.buildActivity(WeddingServiceActivity.class, lastStarted()).setup().get();
        assertEquals(1, ((ViewPager) photography.findViewById(R.id.vpPager)).getCurrentItem());
        // Only the page whose itemPosition is 2 has its URL checked; the others pass without a
        // check.
        for (Fragment page : photography.getSupportFragmentManager().getFragments()) {
            if (((WeddingServiceActivity.loadFragment) page).itemPosition == 2) {
                assertTrue(((WeddingServiceActivity.loadFragment) page).urltoLoad.startsWith("http://" + server.hostAndPort()
                        + "/wedding/photography?partner=2&utm_source=BM-APP-DASHBOARD"));
            }
        }
    }

    @Test
    public void theSuccessStoryRowOpensItsUploadPage() throws Exception {
        home = StartApp.login("M100002", "lotus456");
        home.onLeftMenuSelected(R.string.lp_sucstry);
        Intent story = lastStarted();
        // The screen is checked only by its intent, by target class and by the frompage extra, and
        // is never built.
        assertEquals(AddPhotoForSuccessStories.class.getName(), story.getComponent().getClassName());
        assertEquals("Uploadsuccessstories", story.getStringExtra("frompage"));
    }

    @Test
    public void theAssistedBannerLeadsToTheCallBackAndTheElitePage() throws Exception {
        home = StartApp.login("M100002", "lotus456"); // free: the login's promotion lands on the services
        DashboardFragment dashboard = DashboardTest.dashboard(home, DashboardFragment.POS_SERVICES);
        DashboardTest.row(dashboard, DashboardFragment.POS_SERVICES).getChildAt(0).performClick();
        // Child 0 of the services row is the banner, and its start is read after the login's own
        // starts are drained.
        ServicesActivity services = Robolectric.buildActivity(ServicesActivity.class, lastStarted()).setup().get();
        assertEquals(2, ((ViewPager) services.findViewById(R.id.vpPager)).getAdapter().getCount());
        AssistedDetailActivity assisted = null;
        // The last fragment that is an AssistedDetailActivity is kept; with none, assisted stays
        // null and the next line throws.
        for (Fragment page : services.getSupportFragmentManager().getFragments()) {
            if (page instanceof AssistedDetailActivity) {
                assisted = (AssistedDetailActivity) page;
            }
        }
        assertEquals("71", assisted.source);
        assisted.getView().findViewById(R.id.call_back).performClick();
        // The call-back must reach the payments side as a lead with method apppromolead for the
        // logged-in member.
        await(() -> server.payments.tracks.stream().anyMatch(lead -> "apppromolead".equals(lead.method) && "M100002".equals(lead.matriId)));
    }
}
