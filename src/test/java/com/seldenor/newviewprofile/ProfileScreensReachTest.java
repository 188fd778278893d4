package com.seldenor.newviewprofile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.viewprofile.SMSActivity;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * Issue 40: a member reaches what a profile page, the pager's title, the contact number's dialog
 * and the SMS screen show on Robolectric's default screen (StartApp.assertReachable: on the
 * screen or in a scroller on it).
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
    public void thePhoneNumbersViewButtonIsOnTheScreen() throws Exception {
        // Ravi (paid) taps Asha's contact number: his membership's summary offers to view it
        ViewProfileFragment page = card("M200001", "oak123", "M100001");
        ViewProfileTest.tap(page.vp_phone_no);
        ViewPhoneNoDialogActivity phone = Robolectric.buildActivity(ViewPhoneNoDialogActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        ViewProfileTest.await(() -> phone.findViewById(R.id.vp_phone_no_details_layout).getVisibility() == View.VISIBLE);
        StartApp.assertReachable(phone.findViewById(R.id.btn_vp_view_phone_no), phone.findViewById(R.id.comm_close));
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
}
