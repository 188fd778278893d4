package com.seldenor.newviewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.home.HomeScreen;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.SMSActivity;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * A member reaches what a profile page, the pager's title, the contact number's dialog
 * and the SMS screen show on Robolectric's default screen (StartApp.assertReachable: on the
 * screen or in a scroller on it). What she taps there shows its word or image
 * (StartApp.assertTappable).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensReachTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        HomeScreen.tab_selected = 0; // login shows the home tab, as at a fresh start
        server = StartApp.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
        ApiClient.reset();
    }

    /** The profile page of a card, once its reply is shown. */
    private static ViewProfileFragment card(String matriId, String password, String member) throws Exception {
        ViewProfileFragment page = ViewProfileTest.open(matriId, password, member);
        ViewProfileTest.await(() -> page.vp_obj != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    /** The page's lock of the number tapped: the paid-feature popup it starts, once the stand-in answered. */
    private static PaidPromoDialogActivity numbersPaidFeaturePopup(ViewProfileFragment page) throws Exception {
        ViewProfileTest.tap(page.lock_cta);
        PaidPromoDialogActivity promo = Robolectric.buildActivity(PaidPromoDialogActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        ViewProfileTest.await(() -> promo.findViewById(R.id.offer_layout).hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idle();
        return promo;
    }

    @Test
    public void aCardsProfileShowsItsPhotoDetailsAndButtons() throws Exception {
        // Divya taps Ravi's card on her Matches tab; Arjun's card follows
        View page = card("M100002", "lotus456", "M200001").getView();
        StartApp.assertReachable(page.findViewById(R.id.profPic), page.findViewById(R.id.vp_subdet_title),
                page.findViewById(R.id.bas_det_DisplayLayout),
                page.findViewById(R.id.part_pref_match_txt), page.findViewById(R.id.iv_vp_no), page.findViewById(R.id.vp_next));
    }

    @Test
    public void profilesFoundByMatriIdShowTheirDetailsOrTheError() throws Exception {
        HomeScreen home = StartApp.login("M100002", "lotus456");
        home.bottomNavigation.setSelectedItemId(R.id.action_search_tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View found = byId(home, "M200003");
        StartApp.assertReachable(found.findViewById(R.id.profPic), found.findViewById(R.id.vp_subdet_title),
                found.findViewById(R.id.bas_det_DisplayLayout), found.findViewById(R.id.iv_vp_no));
        View unknown = byId(home, "M999999");
        StartApp.assertReachable(unknown.findViewById(R.id.vp_err_msg), unknown.findViewById(R.id.vp_err_tap_msg));
        // the match score shows only for a score above 75
        assertFalse(unknown.findViewById(R.id.score_parent).isShown());
    }

    /** The Search tab's Matri ID box: the page it opens, once answered. */
    private static View byId(HomeScreen home, String matriId) throws Exception {
        TextView box = home.findViewById(R.id.search_by_id_edit_text);
        box.setText(matriId);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewProfileFragment page = (ViewProfileFragment) profile.getSupportFragmentManager().findFragmentById(R.id.vpViewContainer);
        ViewProfileTest.await(() -> page.vp_obj != null || page.vp_error_screen.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page.getView();
    }

    @Test
    public void thePagersTitleReadsAtTheTopAndScrolled() throws Exception {
        ViewProfileFragment page = card("M100002", "lotus456", "M200001");
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        int window = ((ColorDrawable) pager.getWindow().getDecorView().getBackground()).getColor();
        // the code clears the bar at the page's top and makes it opaque once the page is scrolled
        for (int scroll : new int[] {0, 1000}) {
            page.customScroll.scrollTo(0, scroll);
            shadowOf(Looper.getMainLooper()).idle();
            int bar = ColorUtils.compositeColors(((ColorDrawable) pager.toolbar.getBackground()).getColor(), window);
            double contrast = ColorUtils.calculateContrast(pager.mTitle.getCurrentTextColor(), bar);
            assertTrue("title contrast " + contrast + " at scroll " + scroll, contrast >= 3);
        }
    }

    @Test
    public void thePhoneNumbersViewButtonIsOnTheScreenAndTheNumbersButtonsShowTheirWords() throws Exception {
        // Ravi (paid) taps Asha's contact number: his membership's summary offers to view it
        ViewProfileFragment page = card("M200001", "oak123", "M100001");
        ViewProfileTest.tap(page.vp_phone_no);
        ViewPhoneNoDialogActivity phone = Robolectric.buildActivity(ViewPhoneNoDialogActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        ViewProfileTest.await(() -> phone.findViewById(R.id.vp_phone_no_details_layout).getVisibility() == View.VISIBLE);
        StartApp.assertReachable(phone.findViewById(R.id.btn_vp_view_phone_no), phone.findViewById(R.id.comm_close));
        // the number shown: its buttons show their words; the report of a wrong number shows only when the code offers it
        phone.findViewById(R.id.btn_vp_view_phone_no).performClick();
        ViewProfileTest.await(() -> ((TextView) phone.findViewById(R.id.txt_view_vp_mobile_no)).getText().length() > 0);
        StartApp.assertTappable(phone.findViewById(R.id.vp_whatsApp), phone.findViewById(R.id.vphone_call));
        assertFalse(phone.findViewById(R.id.issue_txt).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts' real widths: the dialog's lines wrap
    public void theSmsScreensSendIsOnTheScreen() throws Exception {
        // Ravi (paid) sends Asha an SMS from her profile's menu
        ViewProfileFragment page = card("M200001", "oak123", "M100001");
        shadowOf(page.getActivity()).clickMenuItem(R.id.vp_sms);
        SMSActivity sms = Robolectric.buildActivity(SMSActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        ViewProfileTest.await(() -> sms.findViewById(R.id.sms_send).isEnabled());
        StartApp.assertReachable(sms.findViewById(R.id.sms_to), sms.findViewById(R.id.sms_message), sms.findViewById(R.id.sms_send));
    }

    @Test
    public void aFreeMembersProfileShowsWhatSheTaps() throws Exception {
        // Divya (free) sent Ravi an interest and taps his card
        server.store.addInterest("M100002", "M200001");
        ViewProfileFragment page = card("M100002", "lotus456", "M200001");
        View view = page.getView();
        ViewProfileTest.await(page.horo_paid_request::isShown); // once the horoscope match's reply has set its word
        StartApp.assertTappable(page.vp_phone_no, page.contact_upgrade_layout, page.lock_cta_linear, page.lock_cta, page.lockmail_cta,
                page.horo_paid_request, view.findViewById(R.id.Header_Layout), page.FullProfDetails, page.FullProfPhoto, page.enlphoto,
                view.findViewById(R.id.vp_vsm_already_paid_user), page.next, page.iv_vp_no, page.tv_vp_innerlay_int_mail_sub);
        // shown only for a paid member, a verified or assisted profile, or more conversations
        for (int id : new int[] {R.id.action_singleclick, R.id.aadharverifysymbol, R.id.assist_visible_icon, R.id.vp_viewcmmn_pending_action}) {
            assertFalse(view.findViewById(id).isShown());
        }
        // scrolled, the payment bar shows with its words
        page.customScroll.scrollTo(0, 600);
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(view.findViewById(R.id.vp_subicons_container_paymen));
        ViewProfileTest.tap(page.lock_cta_linear);
        assertEquals(PaidPromoDialogActivity.class.getName(), shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // the next profile's page shows the arrow back
        ViewProfilePagerActivity pager = (ViewProfilePagerActivity) page.getActivity();
        ViewProfileTest.tap(page.next);
        ViewProfileTest.await(() -> pager.vpViewPager.getCurrentItem() == 1 && ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).vp_obj != null);
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(ViewProfileTest.shown(pager).previous);
    }

    @Test
    public void aPaidMembersProfileShowsHerMailButton() throws Exception {
        // Asha (paid) taps Ravi's card: one tap writes him a mail; the free member's contact rows stay hidden
        ViewProfileFragment page = card("M100001", "rose123", "M200001");
        StartApp.assertTappable(page.singleclick, page.action_singleclick, page.action_compose);
        assertFalse(page.vp_contact_layout.isShown());
        ViewProfileTest.tap(page.action_compose);
        assertEquals("com.seldenor.viewprofile.PMActivity", shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void onAPhoneAPaidMembersMailAndNoLieInTheBarBelowTheProfileAndGoAtItsEnd() throws Exception {
        // Asha (paid) taps Ravi's card: her one-click mail and its "No" lie side by side in the bar under the page, on the screen
        ViewProfileFragment page = card("M100001", "rose123", "M200001");
        StartApp.assertTappable(page.singleclick, page.vp_no_btn);
        int end = StartApp.where(page.customScroll).bottom;
        int screen = page.getView().getRootView().getHeight();
        for (View action : new View[] {page.singleclick, page.vp_no_btn}) {
            Rect at = StartApp.where(action);
            assertTrue("action at " + at.top + " below the page's end " + end, at.top >= end && at.bottom <= screen);
        }
        // scrolled to the page's end, the code hides the bar: the actions go with it
        page.customScroll.scrollTo(0, page.customScroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.vp_subicons_container.getVisibility());
        assertFalse(page.singleclick.isShown() || page.vp_no_btn.isShown());
    }

    @Test
    public void aFreeMemberSendsAnInterestFromThePhotoViewer() throws Exception {
        // Divya (free) taps Ravi's photo: the viewer offers her interest below it
        ViewProfileFragment page = card("M100002", "lotus456", "M200001");
        ViewProfileTest.tap(page.profPic);
        PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        ViewProfileTest.await(() -> viewer.einew.hasOnClickListeners());
        StartApp.assertTappable(viewer.einew, viewer.findViewById(R.id.photo_chat), viewer.findViewById(R.id.ivAssistCall));
    }

    @Test
    public void theNumbersPaidFeaturePopupShowsItsOfferAndUpgrade() throws Exception {
        // Divya (free) taps the lock of Ravi's number: the popup offers the upgrade
        ViewProfileFragment page = card("M100002", "lotus456", "M200001");
        PaidPromoDialogActivity promo = numbersPaidFeaturePopup(page);
        StartApp.assertTappable(promo.findViewById(R.id.offer_layout), promo.findViewById(R.id.ei_viewpackge_call));
        // the chat upgrade's offer shows only in that popup
        assertFalse(promo.findViewById(R.id.offer_layout1).isShown());
        promo.findViewById(R.id.ei_viewpackge_call).performClick();
        assertEquals("com.seldenor.upgrade.UpgradeMain", shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theQuickPreviewShowsItsPageAtTheDialogsWidth() throws Exception {
        // no screen opens the quick preview now: it is opened on Divya's matches as a card opens
        // the pager, with the page type the preview gives its own pages
        ViewProfileFragment card = card("M100002", "lotus456", "M200001");
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.page_type = 1016;
        Bundle details = new Bundle();
        details.putParcelable("parcelVpData", data);
        ViewProfileDialogActivity preview = Robolectric.buildActivity(ViewProfileDialogActivity.class,
                new Intent(card.getActivity(), ViewProfileDialogActivity.class).putExtra("vpdetails", details)).setup().get();
        androidx.viewpager.widget.ViewPager pager = preview.vpViewPager;
        ViewProfileTest.await(() -> ViewProfileTest.shown(preview, pager) != null && ViewProfileTest.shown(preview, pager).vp_obj != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewProfileFragment page = ViewProfileTest.shown(preview, pager);
        assertEquals(pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight(), page.getView().getWidth());
        StartApp.assertTappable(preview.findViewById(R.id.close_activity), page.FullProfDetails, page.vp_phone_no, page.next);
        StartApp.assertReachable(page.getView().findViewById(R.id.vp_subdet_title), page.getView().findViewById(R.id.bas_det_DisplayLayout));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts' real widths: the popup's lines wrap
    public void theDetailPopupsSaveIsOnTheScreen() throws Exception {
        // Divya (no smoking habits of her own) taps Ravi's hidden smoking habits: the popup asks for hers
        View page = card("M100002", "lotus456", "M200001").getView();
        TableRow row = (TableRow) row(page, page.getContext().getString(R.string.vp_profile_smoking_habits)).getParent();
        ViewProfileTest.tap(row.getChildAt(2));
        AddRequestPopup popup = Robolectric.buildActivity(AddRequestPopup.class, shadowOf((android.app.Activity) page.getContext()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup choices = popup.findViewById(R.id.add_request_choices);
        StartApp.assertReachable(popup.findViewById(R.id.add_request_title), choices.getChildAt(0), choices.getChildAt(choices.getChildCount() - 1));
        StartApp.assertTappable(popup.findViewById(R.id.add_request_save));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts' real widths: the popup's lines wrap
    public void thePaidFeaturePopupShowsOnlyItsModesViewsOnAPhone() throws Exception {
        // Divya (free) taps the lock of Ravi's number: the popup shows the number's part
        ViewProfileFragment page = card("M100002", "lotus456", "M200001");
        PaidPromoDialogActivity number = numbersPaidFeaturePopup(page);
        StartApp.assertTappable(number.findViewById(R.id.ei_viewpackge_call), number.findViewById(R.id.offer_layout), number.findViewById(R.id.comm_left_action_close));
        StartApp.assertReachable(number.findViewById(R.id.comm_image_call), number.findViewById(R.id.conn_name), number.findViewById(R.id.ei_mobileno_call), number.findViewById(R.id.ei_upgrademsg_call));
        assertNoneShown(number, R.id.comm_msg_det, R.id.horo_paid_promo);
        assertOnlyItsModesViews(number);
        // she taps his horoscope: the upgrade's general part with the horoscope's picture
        ViewProfileTest.await(page.horo_paid_request::isShown);
        ViewProfileTest.tap(page.horo_paid_request);
        Intent[] started = new Intent[1];
        ViewProfileTest.await(() -> (started[0] = shadowOf(page.getActivity()).getNextStartedActivity()) != null);
        PaidPromoDialogActivity horoscope = Robolectric.buildActivity(PaidPromoDialogActivity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.assertTappable(horoscope.findViewById(R.id.horo_paid_promo), horoscope.findViewById(R.id.offer_layout), horoscope.findViewById(R.id.comm_left_action_close));
        StartApp.assertReachable(horoscope.findViewById(R.id.comm_image), horoscope.findViewById(R.id.comm_msg_det));
        assertNoneShown(horoscope, R.id.call_layout, R.id.ei_viewpackge_call);
        assertOnlyItsModesViews(horoscope);
    }

    /**
     * The popup shows each of its words once, none of the chat upgrade's, the assisted service's
     * or the detail request's views, and is at least 280 dp wide.
     */
    private static void assertOnlyItsModesViews(PaidPromoDialogActivity promo) {
        assertNoneShown(promo, R.id.comm_msg_det1, R.id.comm_left_action1, R.id.offer_layout1, R.id.comm_image11,
                R.id.interest_msg, R.id.interest_call, R.id.ei_viewpackge, R.id.image_add_assisted1,
                R.id.send_request_no, R.id.send_request_yes, R.id.profile_request);
        java.util.List<String> words = new java.util.ArrayList<>();
        shownWords(promo.getWindow().getDecorView(), words);
        assertEquals("each word once: " + words, new java.util.HashSet<>(words).size(), words.size());
        View content = promo.findViewById(android.R.id.content);
        assertTrue("popup " + content.getWidth() + " px wide", content.getWidth() >= 280 * content.getResources().getDisplayMetrics().density);
    }

    private static void assertNoneShown(android.app.Activity screen, int... ids) {
        for (int id : ids) {
            assertFalse(screen.getResources().getResourceEntryName(id) + " shown", screen.findViewById(id).isShown());
        }
    }

    /** The texts of the shown views under root. */
    private static void shownWords(View root, java.util.List<String> words) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            words.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shownWords(((ViewGroup) root).getChildAt(i), words);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void onAPhoneTheProfileReadsFromItsPhotoAndNameDownAndShowsEachPartOnce() throws Exception {
        // Divya (free) taps Ravi's card: his photo and name head the page, the horoscope match
        // follows with one "View horoscope", and the day's-pick buttons of a hidden part stay hidden
        ViewProfileFragment page = card("M100002", "lotus456", "M200001");
        View view = page.getView();
        ViewProfileTest.await(page.horo_paid_request::isShown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(view, page.getString(R.string.viewhoroscope)));
        int photo = StartApp.where(page.profPic).top, name = StartApp.where(view.findViewById(R.id.tv_prof_name_title)).top, horoscope = StartApp.where(page.horoprogress_paid).top;
        assertTrue("photo " + photo + " name " + name + " horoscope " + horoscope, photo < name && name < horoscope);
        assertTrue("the photo lies on the first screen: " + photo, photo < view.getHeight() / 2);
        StartApp.assertReachable(page.profPic, view.findViewById(R.id.tv_prof_name_title), page.horo_paid_request,
                view.findViewById(R.id.bas_det_DisplayLayout), page.part_pref_match_txt, view.findViewById(R.id.part_pref_loc_info_DisplayLayout));
        for (int id : new int[] {R.id.daily_action_Skip, R.id.daily_action_Interest, R.id.tv_horo_vp_toview}) {
            assertFalse(view.getResources().getResourceEntryName(id), view.findViewById(id).isShown());
        }
    }

    /** How many shown texts under root read text. */
    private static int count(View root, String text) {
        if (root instanceof TextView) {
            return root.isShown() && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        }
        int n = 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }

    /** The shown label reading text under root. */
    private static View row(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
