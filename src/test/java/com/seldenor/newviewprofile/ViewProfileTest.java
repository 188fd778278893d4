package com.seldenor.newviewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;
import com.seldenor.viewprofile.ShortlistDialogActivity;
import com.seldenor.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.model.ProfileSummary;
import backend.BackendServer;
import backend.Store;

/**
 * A member's profile opened from a list (7.1), in the pager at the tapped profile, loaded from the
 * stand-in after the member logged in; and what the page offers: an interest and its undo (7.3,
 * 7.4), the contact number or, for a free member, the upgrade offer (7.5, 7.6), notes (7.9),
 * shortlist (7.4),
 * horoscope (7.11), similar profiles (7.10).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, Store.DEFAULT_SEED);
        System.setProperty("backend.host", server.hostAndPort());
        ApiClient.reset();
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("backend.host");
        ApiClient.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("the profile did not load");
            }
        }
    }

    private static ProfileSummary card(String matriId, String name) {
        ProfileSummary card = new ProfileSummary();
        card.MATRIID = matriId;
        card.NAME = name;
        card.BLOCKED = "N";
        return card;
    }

    /** Logs in from the program's start (SplashScreen's form), up to where it opens the home screen. */
    private static Activity login(String matriId, String password) throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ((EditText) splash.findViewById(R.id.login_username)).setText(matriId);
        ((EditText) splash.findViewById(R.id.login_password)).setText(password);
        splash.findViewById(R.id.login_button).performClick();
        Intent home = StartApp.waitForStart(splash);
        assertNotNull("not logged in", home);
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        return splash;
    }

    /**
     * A tap on the profile page, a second after the last: the page takes taps less than a second
     * apart as one (Constants.preventDoubleClick, whose last time outlives a test).
     */
    private static void tap(android.view.View view) throws Exception {
        java.lang.reflect.Field last = Constants.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    /** The page on screen. */
    private static ViewProfileFragment shown(ViewProfilePagerActivity pager) {
        for (androidx.fragment.app.Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ViewProfileFragment
                    && fragment.getArguments().getInt("position") == pager.vpViewPager.getCurrentItem()) {
                return (ViewProfileFragment) fragment;
            }
        }
        return null;
    }

    /** Logs in and opens the pager at the second of two profiles; the page once it has loaded. */
    private ViewProfileFragment openDivya() throws Exception {
        return open("M200001", "oak123");
    }

    private ViewProfileFragment open(String matriId, String password) throws Exception {
        Activity list = login(matriId, password);
        AppState.getInstance().Basiclist = new ArrayList<>();
        AppState.getInstance().Basiclist.add(card("M100001", "Asha Kumar"));
        AppState.getInstance().Basiclist.add(card("M100002", "Divya Rao"));
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.position = 1;
        data.page_type = 1016;
        Constants.callViewProfile(list, data, false, 1);
        ViewProfilePagerActivity pager = Robolectric.buildActivity(ViewProfilePagerActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> shown(pager) != null && shown(pager).loadingViewprofileSecs > 0);
        return shown(pager);
    }

    @Test
    public void notesAreSavedAndReadBack() throws Exception {
        ViewProfileFragment page = openDivya();
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        // nothing typed and no note yet: the screen asks for one
        shadowOf(pager).clickMenuItem(R.id.vp_notes);
        Dialog notes = ShadowDialog.getLatestDialog();
        notes.findViewById(R.id.notes_btn_submit).performClick();
        assertEquals(pager.getString(R.string.view_profile_notes_warn), ShadowToast.getTextOfLatestToast());

        ((EditText) notes.findViewById(R.id.editText_notes)).setText("Call her parents on Sunday");
        notes.findViewById(R.id.notes_btn_submit).performClick();
        await(() -> !notes.isShowing());
        assertEquals("Call her parents on Sunday",
                server.store.member("M200001").getAsJsonObject("NOTES").getAsJsonObject("M100002").get("COMMENTS").getAsString());
        assertTrue(page.saveNotes_flag);
    }

    @Test
    public void interestIsSentUnlessUndone() throws Exception {
        ViewProfileFragment page = open("M200002", "pine456"); // a free member
        tap(page.tv_vp_innerlay_int_mail_sub);
        assertEquals(android.view.View.VISIBLE, page.toastRoot.getVisibility());
        // undone within the 4 seconds the undo bar shows: nothing is sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        page.getView().findViewById(R.id.my_ei_undo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, server.store.interest("M200002", "M100002"));

        tap(page.tv_vp_innerlay_int_mail_sub);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> server.store.interest("M200002", "M100002") != null);
    }

    @Test
    public void contactNumberForAPaidMember() throws Exception {
        ViewProfileFragment page = openDivya();
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        tap(page.vp_phone_no);
        Intent phone = shadowOf(pager).getNextStartedActivity();
        assertEquals(ViewPhoneNoDialogActivity.class.getName(), phone.getComponent().getClassName());
        ViewPhoneNoDialogActivity screen = Robolectric.buildActivity(ViewPhoneNoDialogActivity.class, phone).setup().get();
        // first the membership's summary: the numbers left to view
        TextView left = screen.findViewById(R.id.count_remain_value);
        // (the layout's placeholder text is there from the start: the reply shows the details)
        await(() -> screen.findViewById(R.id.vp_phone_no_details_layout).getVisibility() == android.view.View.VISIBLE);
        assertEquals("40", left.getText().toString());
        screen.findViewById(R.id.btn_vp_view_phone_no).performClick();
        await(() -> ((TextView) screen.findViewById(R.id.txt_view_vp_mobile_no)).getText().toString().contains("+91 9840011002"));
        // one of the membership's numbers is used
        assertTrue(server.store.member("M200001").get("PHONEVIEWED").toString().contains("M100002"));
    }

    @Test
    public void freeMemberIsOfferedTheUpgradeForTheNumber() throws Exception {
        ViewProfileFragment page = open("M200002", "pine456");
        tap(page.getView().findViewById(R.id.lock_cta));
        Intent offer = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PaidPromoDialogActivity.class.getName(), offer.getComponent().getClassName());
    }

    @Test
    public void shortlistFromTheProfile() throws Exception {
        ViewProfileFragment page = openDivya();
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        tap(page.vp_shortlist);
        Intent shortlist = shadowOf(pager).getNextStartedActivity();
        assertEquals(ShortlistDialogActivity.class.getName(), shortlist.getComponent().getClassName());
        assertEquals("M100002", shortlist.getStringExtra("MatriId"));
        assertEquals("N", shortlist.getStringExtra("ShortlistProfileCheck"));
        // the shortlist screen's answer goes back to the profile
        ShortlistDialogActivity dialog = Robolectric.buildActivity(ShortlistDialogActivity.class, shortlist).setup().get();
        await(() -> shadowOf(dialog).getResultCode() == 1032);
        shadowOf(pager).receiveResult(shortlist, 1032, shadowOf(dialog).getResultIntent());
        assertEquals(pager.getString(R.string.srch_basic_shortlisted), page.vp_shortlist.getText().toString());
        assertEquals("Y", page.vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED);
    }

    @Test
    public void horoscopeFromTheProfileMenu() throws Exception {
        ViewProfileFragment page = openDivya();
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        shadowOf(pager).clickMenuItem(R.id.vp_horoscope);
        Intent horoscope = shadowOf(pager).getNextStartedActivity();
        assertEquals(HoroDialogActivity.class.getName(), horoscope.getComponent().getClassName());
        assertEquals("M100002", horoscope.getStringExtra("MatriId"));
        assertEquals("Y", horoscope.getStringExtra("Horo_Check"));
    }

    @Test
    public void similarProfilesOfTheProfileShown() throws Exception {
        ViewProfileFragment page = openDivya();
        page.viewSimilarRequest();
        await(() -> !page.viewSimilarProfileList.isEmpty());
        // women like Divya (the member's own gender left out), the most alike first
        assertEquals("M100001", page.viewSimilarProfileList.get(0).ID);
    }

    @Test
    public void profileOpensInThePagerAtTheTappedMember() throws Exception {
        Activity list = login("M200001", "oak123");
        // the list the member taps a profile in
        AppState.getInstance().Basiclist = new ArrayList<>();
        AppState.getInstance().Basiclist.add(card("M100001", "Asha Kumar"));
        AppState.getInstance().Basiclist.add(card("M100002", "Divya Rao"));
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.position = 1;
        data.page_type = 1016;
        Constants.callViewProfile(list, data, false, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewProfilePagerActivity.class.getName(), opened.getComponent().getClassName());

        ViewProfilePagerActivity pager = Robolectric.buildActivity(ViewProfilePagerActivity.class, opened).setup().get();
        assertEquals(1, pager.vpViewPager.getCurrentItem());
        assertEquals("M100002", pager.mTitle.getText().toString());
        await(() -> shown(pager) != null && shown(pager).vp_obj != null);
        ViewProfileFragment page = shown(pager);
        assertNotNull(page);
        assertEquals("Divya Rao", page.vp_obj.PROFILEDET.PERSONALINFO.NAME);
        // the page was drawn through to its end (an error on the way is caught and logged, and the
        // time the load took is then never noted)
        assertTrue(page.loadingViewprofileSecs > 0);
        // the member's view was recorded
        assertTrue(server.store.member("M200001").get("VIEWED").toString().contains("M100002"));
    }
}
