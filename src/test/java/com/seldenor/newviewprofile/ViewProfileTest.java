package com.seldenor.newviewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.viewprofile.AddHoroToViewHoro;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.SMSActivity;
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
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.model.ProfileSummary;
import backend.BackendServer;
import backend.MatchesEndpoints;

/**
 * A member's profile as the program reaches it: login (SplashScreen's form), the matches tab of the
 * home screen, a tap on a card; the pager at the tapped profile, loaded from the stand-in, and its
 * previous/next; what the page offers: an interest and its undo, a message,
 * shortlist and notify-me, the contact number and SMS or, for a free member, the upgrade offer,
 * a request for a missing detail, block, notes, similar and "also
 * viewed" profiles, horoscope, astro match, adding one's own horoscope.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = StartApp.startBackend();
        HomeScreen.tab_selected = 0;
    }

    @After
    public void stopBackend() {
        server.stop();
        ApiClient.reset();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app or the stand-in");
            }
        }
    }

    /**
     * A tap on the profile page, a second after the last: the page takes taps less than a second
     * apart as one (Constants.preventDoubleClick, whose last time outlives a test).
     */
    public static void tap(android.view.View view) throws Exception {
        java.lang.reflect.Field last = Constants.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    /** The page on screen. */
    public static ViewProfileFragment shown(ViewProfilePagerActivity pager) {
        return shown(pager, pager.vpViewPager);
    }

    /** The page on screen of a screen's profile pager (the pager activity's, the quick preview's). */
    static ViewProfileFragment shown(androidx.fragment.app.FragmentActivity screen, androidx.viewpager.widget.ViewPager pages) {
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ViewProfileFragment
                    && fragment.getArguments().getInt("position") == pages.getCurrentItem()) {
                return (ViewProfileFragment) fragment;
            }
        }
        return null;
    }

    /**
     * From the program's start: logs in through the login form, opens the matches tab of the home
     * screen and taps the card of member (the first card when null); the profile page once loaded.
     */
    public static ViewProfileFragment open(String matriId, String password, String member) throws Exception {
        HomeScreen home = StartApp.login(matriId, password);
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        await(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null);
        int card = 0;
        while (member != null && !member.equals(AppState.getInstance().Basiclist.get(card).MATRIID)) {
            card++;
        }
        final int at = card;
        tab.listview.scrollToPosition(at);
        await(() -> tab.listview.findViewHolderForAdapterPosition(at) != null);
        tap(tab.listview.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.SingleProfile));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewProfilePagerActivity.class.getName(), opened.getComponent().getClassName());
        ViewProfilePagerActivity pager = Robolectric.buildActivity(ViewProfilePagerActivity.class, opened).setup().get();
        await(() -> shown(pager) != null && shown(pager).loadingViewprofileSecs > 0);
        return shown(pager);
    }

    /** Ravi (paid) opens Asha Kumar, his one match. */
    private ViewProfileFragment openAsha() throws Exception {
        return open("M200001", "oak123", "M100001");
    }

    @Test
    public void profileOpensFromAMatchCardAndStepsToTheNextAndBack() throws Exception {
        // Arjun's matches tab lists two members; the profile opens at the tapped first card
        ViewProfileFragment page = open("M200002", "pine456", null);
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        ProfileSummary first = AppState.getInstance().Basiclist.get(0), second = AppState.getInstance().Basiclist.get(1);
        assertEquals(first.MATRIID, pager.mTitle.getText().toString());
        assertEquals(first.NAME, page.vp_obj.PROFILEDET.PERSONALINFO.NAME);
        // the member's view was recorded
        assertTrue(server.store.member("M200002").get("VIEWED").toString().contains(first.MATRIID));

        tap(page.next);
        await(() -> pager.vpViewPager.getCurrentItem() == 1 && shown(pager) != null && shown(pager).vp_obj != null);
        assertEquals(second.NAME, shown(pager).vp_obj.PROFILEDET.PERSONALINFO.NAME);
        assertEquals(pager.getString(R.string.viewprofile_moved_to_next), ShadowToast.getTextOfLatestToast());
        await(() -> server.store.member("M200002").get("VIEWED").toString().contains(second.MATRIID));
        tap(shown(pager).previous);
        assertEquals(0, pager.vpViewPager.getCurrentItem());
    }

    @Test
    public void notesAreSavedReadBackAndDeleted() throws Exception {
        ViewProfileFragment page = openAsha();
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
                server.store.member("M200001").getAsJsonObject("NOTES").getAsJsonObject("M100001").get("COMMENTS").getAsString());
        assertTrue(page.saveNotes_flag);
        // read back from the stand-in when the menu is used again; emptied and sent, it is deleted
        shadowOf(pager).clickMenuItem(R.id.vp_notes);
        Dialog saved = ShadowDialog.getLatestDialog();
        await(() -> ((TextView) saved.findViewById(R.id.edit_notes_textView)).getText().toString().equals("Call her parents on Sunday"));
        saved.findViewById(R.id.notes_edit_btn).performClick();
        ((EditText) saved.findViewById(R.id.editText_notes)).setText("");
        saved.findViewById(R.id.notes_btn_submit).performClick();
        await(() -> !page.saveNotes_flag);
        assertFalse(server.store.member("M200001").getAsJsonObject("NOTES").has("M100001"));
    }

    @Test
    public void interestIsSentUnlessUndone() throws Exception {
        ViewProfileFragment page = open("M200002", "pine456", null); // a free member
        String to = page.profileMatriId;
        tap(page.tv_vp_innerlay_int_mail_sub);
        assertEquals(android.view.View.VISIBLE, page.toastRoot.getVisibility());
        // undone within the 4 seconds the undo bar shows: nothing is sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        page.getView().findViewById(R.id.my_ei_undo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, server.store.interest("M200002", to));

        tap(page.tv_vp_innerlay_int_mail_sub);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> server.store.interest("M200002", to) != null);
    }

    @Test
    public void theInterestsUndoBarLeavesTheScreensThreadPriorityAlone() throws Exception {
        ViewProfileFragment page = open("M200002", "pine456", null);
        int before = android.os.Process.getThreadPriority(android.os.Process.myTid());
        tap(page.tv_vp_innerlay_int_mail_sub);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the undo bar's 4 seconds run out
        assertEquals(before, android.os.Process.getThreadPriority(android.os.Process.myTid()));
    }

    @Test
    public void aPaidMemberWritesAMessageFromTheProfile() throws Exception {
        ViewProfileFragment page = openAsha();
        tap(page.tv_vp_innerlay_int_mail_sub);
        Intent compose = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals("com.seldenor.viewprofile.PMActivity", compose.getComponent().getClassName());
        assertEquals("M100001", compose.getStringExtra("MatriId"));
    }

    @Test
    public void contactNumberForAPaidMember() throws Exception {
        ViewProfileFragment page = openAsha();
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
        await(() -> ((TextView) screen.findViewById(R.id.txt_view_vp_mobile_no)).getText().toString().contains("+91 9840011001"));
        // one of the membership's numbers is used
        assertTrue(server.store.member("M200001").get("PHONEVIEWED").toString().contains("M100001"));
        // or an SMS, from the profile's menu: the number is there to send it to
        shadowOf(pager).clickMenuItem(R.id.vp_sms);
        SMSActivity sms = Robolectric.buildActivity(SMSActivity.class, shadowOf(pager).getNextStartedActivity()).setup().get();
        await(() -> sms.findViewById(R.id.sms_send).isEnabled());
        assertTrue(((TextView) sms.findViewById(R.id.sms_to)).getText().toString().contains("+919840011001"));
    }

    @Test
    public void freeMemberIsOfferedTheUpgradeForTheNumber() throws Exception {
        ViewProfileFragment page = open("M200002", "pine456", null);
        tap(page.getView().findViewById(R.id.lock_cta));
        Intent offer = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PaidPromoDialogActivity.class.getName(), offer.getComponent().getClassName());
        // the offer leads to the membership packages
        PaidPromoDialogActivity promo = Robolectric.buildActivity(PaidPromoDialogActivity.class, offer).setup().get();
        await(() -> promo.findViewById(R.id.offer_layout).hasOnClickListeners()); // once the stand-in answered
        promo.findViewById(R.id.offer_layout).performClick();
        assertEquals("com.seldenor.upgrade.UpgradeMain", shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeMembersUpgradeNowOpensOneUpgradeScreen() throws Exception {
        ViewProfileFragment page = open("M200002", "pine456", null);
        tap(page.getView().findViewById(R.id.lock_cta));
        Intent offer = shadowOf(page.getActivity()).getNextStartedActivity();
        PaidPromoDialogActivity promo = Robolectric.buildActivity(PaidPromoDialogActivity.class, offer).setup().get();
        await(() -> promo.findViewById(R.id.ei_viewpackge_call).hasOnClickListeners()); // once the stand-in answered
        promo.findViewById(R.id.ei_viewpackge_call).performClick();
        Intent upgrade = shadowOf(promo).getNextStartedActivity();
        assertEquals("com.seldenor.upgrade.UpgradeMain", upgrade.getComponent().getClassName());
        assertEquals(offer.getStringExtra("Name"), upgrade.getStringExtra("Member_Name"));
        assertEquals(null, shadowOf(promo).getNextStartedActivity());
    }

    @Test
    public void shortlistAndNotifyMeFromTheProfile() throws Exception {
        ViewProfileFragment page = openAsha();
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        tap(page.vp_shortlist);
        Intent shortlist = shadowOf(pager).getNextStartedActivity();
        assertEquals(ShortlistDialogActivity.class.getName(), shortlist.getComponent().getClassName());
        assertEquals("M100001", shortlist.getStringExtra("MatriId"));
        assertEquals("N", shortlist.getStringExtra("ShortlistProfileCheck"));
        // the shortlist screen's answer goes back to the profile
        ShortlistDialogActivity dialog = Robolectric.buildActivity(ShortlistDialogActivity.class, shortlist).setup().get();
        await(() -> shadowOf(dialog).getResultCode() == 1032);
        shadowOf(pager).receiveResult(shortlist, 1032, shadowOf(dialog).getResultIntent());
        assertEquals(pager.getString(R.string.srch_basic_shortlisted), page.vp_shortlist.getText().toString());
        assertEquals("Y", page.vp_obj.PROFILEDET.OTHERINFO.PROFILESHORTLISTED);
        // and told when she is online
        assertEquals(pager.getString(R.string.notify_me), page.tv_prof_notifystatus.getText().toString());
        page.tv_prof_notifystatus.performClick();
        await(() -> pager.getString(R.string.notified_msg).equals(page.tv_prof_notifystatus.getText().toString()));
        assertTrue(MatchesEndpoints.has(server.store.member("M200001"), "NOTIFYIDS", "M100001"));
    }

    @Test
    public void aMissingDetailIsAskedFor() throws Exception {
        // Divya has given no smoking or drinking habits: the row offers to ask her for them
        ViewProfileFragment page = open("M200002", "pine456", "M100002");
        TextView ask = find(page.getView(), page.getString(R.string.send_request_vp));
        assertNotNull("no detail to ask for", ask);
        tap(ask);
        assertEquals(android.view.View.VISIBLE, page.toastRoot.getVisibility());
        // sent once the 4 seconds of its undo bar are over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> server.store.member("M100002").get("INFOREQUESTS") != null
                && server.store.member("M100002").get("INFOREQUESTS").toString().contains("M200002"));
    }

    /** The first text view under root that shows text. */
    private static TextView find(android.view.View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void blockUnblockAndIgnoreFromTheProfileMenu() throws Exception {
        ViewProfileFragment page = openAsha();
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        shadowOf(pager).clickMenuItem(R.id.vp_block_unblock);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Y".equals(page.Block_Check));
        assertTrue(server.store.member("M200001").get("BLOCKEDIDS").toString().contains("M100001"));
        assertEquals("Y", page.vp_obj.PROFILEDET.OTHERINFO.BLOCKED);
        // she was the list's only member: the pager empties (its adapter told) and goes home
        assertTrue(pager.isFinishing());
        // her profile, found by her Matri ID, shows her blocked; unblocked from its menu at once
        HomeScreen home = HomeScreen.instance;
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView id = home.findViewById(R.id.search_by_id_edit_text);
        id.setText("M100001");
        id.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewProfileFragment found = (ViewProfileFragment) profile.getSupportFragmentManager().findFragmentById(R.id.vpViewContainer);
        await(() -> found.vp_obj != null);
        assertEquals("Y", found.Block_Check);
        shadowOf(profile).clickMenuItem(R.id.vp_block_unblock);
        await(() -> !MatchesEndpoints.has(server.store.member("M200001"), "BLOCKEDIDS", "M100001"));
        // ignored, once confirmed
        shadowOf(profile).clickMenuItem(R.id.vp_ignore);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> MatchesEndpoints.has(server.store.member("M200001"), "IGNOREDIDS", "M100001"));
    }

    @Test
    public void horoscopeFromTheProfileMenu() throws Exception {
        ViewProfileFragment page = openAsha();
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        shadowOf(pager).clickMenuItem(R.id.vp_horoscope);
        Intent horoscope = shadowOf(pager).getNextStartedActivity();
        assertEquals(HoroDialogActivity.class.getName(), horoscope.getComponent().getClassName());
        assertEquals("M100001", horoscope.getStringExtra("MatriId"));
        assertEquals("Y", horoscope.getStringExtra("Horo_Check"));
        // viewed in the web view
        HoroDialogActivity dialog = Robolectric.buildActivity(HoroDialogActivity.class, horoscope).setup().get();
        dialog.findViewById(R.id.horo_view).performClick();
        await(dialog::isFinishing);
        Intent web = shadowOf(dialog).getNextStartedActivity();
        assertEquals("com.seldenor.WebViewActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("HoroUrlData").endsWith("/horoscopes/M100001.html"));
        // or matched with his own
        HoroDialogActivity match = Robolectric.buildActivity(HoroDialogActivity.class, horoscope).setup().get();
        match.findViewById(R.id.horo_match).performClick();
        await(match::isFinishing);
        assertEquals(1, shadowOf(match).getNextStartedActivity().getIntExtra("ASTROENABLE", 0));
    }

    @Test
    public void aFreeMemberIsAskedToAddHisHoroscopeToViewHers() throws Exception {
        // John (free, no horoscope of his own) has Hindu members in his preferences too
        server.store.member("M200003").getAsJsonObject("PARTNERPREF").getAsJsonArray("RELIGION").add("1");
        ViewProfileFragment page = open("M200003", "elm789", "M100001");
        await(() -> page.horo_payment);
        shadowOf(page.getActivity()).clickMenuItem(R.id.vp_horoscope);
        Intent[] add = new Intent[1];
        await(() -> (add[0] = shadowOf(page.getActivity()).getNextStartedActivity()) != null);
        assertEquals(AddHoroToViewHoro.class.getName(), add[0].getComponent().getClassName());
        assertEquals("M100001", add[0].getStringExtra("MatriId"));
    }

    @Test
    public void similarAndAlsoViewedProfilesLoadAsThePageIsScrolled() throws Exception {
        // Arjun viewed Asha and Sara: to Asha's viewers, Sara is a member also viewed
        MatchesEndpoints.add(server.store.member("M200002"), "VIEWED", "M100001");
        MatchesEndpoints.add(server.store.member("M200002"), "VIEWED", "M100003");
        ViewProfileFragment page = openAsha();
        page.customScroll.scrollTo(0, 1000);
        await(() -> !page.viewSimilarProfileList.isEmpty() && !page.memberAlsoViewedProfileList.isEmpty());
        // women like Asha (the member's own gender left out)
        assertEquals("M100002", page.viewSimilarProfileList.get(0).ID);
        assertEquals("M100003", page.memberAlsoViewedProfileList.get(0).ID);
    }
}
