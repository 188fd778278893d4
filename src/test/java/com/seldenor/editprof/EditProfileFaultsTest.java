/*
 * Drives the app under Robolectric from login through its real screens, against a local backend
 * started by EditTestSupport or PhotoTestSupport, and checks either the member record that backend
 * stores or the widgets the screens show. Each screen is reached by `next`, which takes the
 * activity the previous screen started, checks its class and builds it. The backend and photos
 * fields are set only by the tests that start one, and tearDown stops whichever is set. Some tests
 * first reset static app state, such as search filter lists, the home tab or the last click time,
 * because it outlives earlier tests in the same JVM.
 */
package com.seldenor.editprof;

import static com.seldenor.editprof.EditTestSupport.await;
import static com.seldenor.editprof.EditTestSupport.next;
import static com.seldenor.editprof.EditTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.photo.ChooseProfilePicture;
import com.seldenor.photo.MediaRows;
import com.seldenor.photo.PhotoTestSupport;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.settings.AdvancedSettings;
import com.seldenor.util.CommonTabPagerAdapter;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.view.privacy.PrivacyTabFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.state.MemberDetails;
import app.state.SearchFilters;
import backend.Store;

/**
 * Faults of the edit-profile and photo screens and of privacy's photo section,
 * each from the start: a completion card, the contact details, the lifestyle popup after a login,
 * the contact filter, the upload after an empty try, the photos full screen and on the own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFaultsTest {

    /**
     * Folder for the picture files the upload test writes with PhotoTestSupport.picture; JUnit
     * deletes it after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Null unless the test starts this backend, which is why tearDown checks it before stopping.
     */
    private EditTestSupport backend;
    private PhotoTestSupport photos;

    @After
    public void tearDown() {
        // Stopping here, rather than in the test, also runs when an assertion fails, and
        // EditTestSupport.stop resets ApiClient so the next test does not reuse its client.
        if (backend != null) backend.stop();
        if (photos != null) photos.stop();
    }

    @Test
    public void fathersOccupationCardOpensItsFormAndSaves() throws Exception {
        // Constructing the support starts the server and sets the session ids, so it must come
        // before the login that ownProfile performs.
        backend = new EditTestSupport("M100002");
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        // Without this wait the card search below would read a null profileComp or an empty pager.
        await(() -> own.profileComp != null && own.ed_view_pager.getAdapter() != null);
        // Linear search for the card titled with the father's occupation text; if none matches,
        // get throws out of range and the test fails there.
        int card = 0;
        while (!own.profileComp.get(card).text.equals(own.getString(R.string.PCS_FATHER_OCC))) card++;
        // Page change without animation so it takes effect at once; submit_data is indexed by the
        // same card position as profileComp.
        own.ed_view_pager.setCurrentItem(card, false);
        own.submit_data[card].performClick();
        AddDetailPopup popup = next(own, AddDetailPopup.class);
        popup.findViewById(R.id.Business).performClick();
        popup.findViewById(R.id.next).performClick();
        // The backend keeps the choice as a code, and the test expects Business to be stored as
        // "2".
        await(() -> "2".equals(Store.text(backend.member(), "FATHEROCCUPATION")));
    }

    /** The own profile's contact details (login, left menu, own profile), the form of the given button. */
    private ProfileContactInfoEditDetails contactForm(int button) throws Exception {
        backend = new EditTestSupport("M100002");
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        own.findViewById(R.id.edit_contact_lay).performClick();
        ProfileContactInfo contact = next(own, ProfileContactInfo.class);
        // Waits until the contact screen shows the email read from the backend, because its edit
        // buttons act only once the details have arrived.
        await(() -> text(contact, R.id.contact_email_txt).equals("divya@example.org"));
        // The button id decides which edit form opens, for example edit_mobile_btn or
        // edit_parent_mobile_btn.
        contact.findViewById(button).performClick();
        return next(contact, ProfileContactInfoEditDetails.class);
    }

    @Test
    public void mobileNumberIsSavedWithoutAPassword() throws Exception {
        ProfileContactInfoEditDetails edit = contactForm(R.id.edit_mobile_btn);
        ((EditText) edit.findViewById(R.id.new_edit_mobile_code)).setText("+91");
        ((EditText) edit.findViewById(R.id.new_edit_mobile)).setText("9123456780");
        // No password is entered anywhere in this test, yet the stored MOBILE must still change.
        edit.findViewById(R.id.save_mobile_num).performClick();
        await(() -> "9123456780".equals(Store.text(backend.member(), "MOBILE")));
    }

    @Test
    public void parentNumberSaveKeepsTheMembersMobile() throws Exception {
        ProfileContactInfoEditDetails edit = contactForm(R.id.edit_parent_mobile_btn);
        MemberDetails.memberProfession = "9123456780"; // the member's mobile, as a mobile save leaves it
        ((EditText) edit.findViewById(R.id.new_edit_parent_mobile)).setText("9876543210");
        edit.findViewById(R.id.save_parent_mobile_num).performClick();
        // The result popup appears only after the save has returned, so the static field below is
        // checked after the save has run.
        next(edit, EditSuccessPopup.class);
        assertEquals("9123456780", MemberDetails.memberProfession);
    }

    @Test
    public void addHoroscopeLinkOpensTheHoroscopeStep() throws Exception {
        backend = new EditTestSupport("M100002");
        StartApp.login("M100002", "lotus456");
        // The field is private and static, so it is reached by reflection and set with a null
        // target.
        java.lang.reflect.Field last = com.seldenor.common.Constants.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L); // a tap of an earlier test outlives it (Constants.preventDoubleClick)
        // Launched with a VIEW intent whose path is addhoroscope, the way a link would open the
        // screen, rather than through the menu.
        OwnProfileEdit own = Robolectric.buildActivity(OwnProfileEdit.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/addhoroscope"))).setup().get();
        await(() -> shadowOf(own).peekNextStartedActivity() != null);
        // The screen started by the link must carry HOROSTATUS set to "YES".
        assertEquals("YES", shadowOf(own).getNextStartedActivity().getStringExtra("HOROSTATUS"));
    }

    @Test
    public void refusedEmailChangeShowsTheErrorMark() throws Exception {
        ProfileContactInfoEditDetails edit = contactForm(R.id.edit_email_btn);
        ((EditText) edit.findViewById(R.id.new_edit_email_id)).setText("divya.rao@example.org");
        edit.findViewById(R.id.save_email).performClick();
        ((EditText) edit.alertDialog.findViewById(R.id.mem_password)).setText("wrong");
        edit.alertDialog.findViewById(R.id.submit_url).performClick();
        EditSuccessPopup refused = next(edit, EditSuccessPopup.class);
        ImageView mark = refused.findViewById(R.id.status_img);
        // getCreatedFromResId returns the resource the drawable was loaded from, so this
        // distinguishes the error mark from the tick.
        assertEquals(R.drawable.edit_error, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lifestylePopupOpensRightAfterALoginAndSaves() throws Exception {
        backend = new EditTestSupport("M100002");
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        // row returns null until the lifestyle table is filled from the backend, so the same
        // lookup is awaited before it is clicked.
        await(() -> AddDetailsTest.row(own, R.id.own_lifestyle_tbl, R.string.vp_profile_eating_habits) != null);
        AddDetailsTest.row(own, R.id.own_lifestyle_tbl, R.string.vp_profile_eating_habits).performClick();
        AddDetailPopup popup = next(own, AddDetailPopup.class);
        popup.findViewById(R.id.vegetarian).performClick();
        popup.findViewById(R.id.neverDrink).performClick();
        popup.findViewById(R.id.neverSmoke).performClick();
        popup.findViewById(R.id.next).performClick();
        // The test expects vegetarian to be stored as "1" under EATING.
        await(() -> "1".equals(Store.text(backend.member(), "EATING")));
    }

    /** Settings, advanced settings (logged in), the screen's lists as a fresh start has them. */
    private AdvancedSettings advancedSettings() throws Exception {
        // These static lists are cleared to null so the screen loads them as it would after a
        // fresh start, not from an earlier test.
        SearchFilters.ageIds = SearchFilters.religionIds = SearchFilters.maritalIds = SearchFilters.heightIds = SearchFilters.casteIds = null;
        StartApp.login("M100002", "lotus456");
        // Built directly rather than started from HomeScreen, which is enough for the advanced
        // settings link.
        SettingsFragment settings = Robolectric.buildActivity(SettingsFragment.class).setup().get();
        settings.findViewById(R.id.advanced_settings).performClick();
        return next(settings, AdvancedSettings.class);
    }

    /** The contact filter from the advanced settings, once its filter is read. */
    private static contactfilter contactFilter(AdvancedSettings advanced) throws Exception {
        advanced.findViewById(R.id.settings_contact_filter).performClick();
        contactfilter screen = next(advanced, contactfilter.class);
        // The age text gains " yrs" only once the stored filter has been read and shown, so the
        // options are settled before the caller acts on them.
        await(() -> screen.agetxtfilter.getText().toString().contains(" yrs"));
        return screen;
    }

    /** Option 2 chosen and saved: the filter stored lets through any religion ("0~"). */
    private void saveOptionTwo(contactfilter screen) throws Exception {
        screen.privacy2.performClick();
        screen.actionDone.performClick();
        // has is checked first because getAsJsonObject on a missing key would throw inside the
        // await.
        await(() -> backend.member().has("CONTACTFILTER")
                && "2".equals(Store.text(backend.member().getAsJsonObject("CONTACTFILTER"), "OPTIONTOCONTACT")));
        // Option 2 must store the religion filter as "0~".
        assertEquals("0~", Store.text(backend.member().getAsJsonObject("CONTACTFILTER"), "RELIGION"));
    }

    @Test
    public void contactFilterSavesOptionTwoForAMemberWithNoneAndShowsItAlone() throws Exception {
        backend = new EditTestSupport("M100002");
        AdvancedSettings advanced = advancedSettings();
        saveOptionTwo(contactFilter(advanced));

        // The second contactFilter call takes the next activity started from the same advanced
        // screen, so the filter is read again from the saved record.
        contactfilter again = contactFilter(advanced);
        assertTrue(again.privacy2.isChecked());
        assertFalse(again.privacy1.isChecked());
    }

    @Test
    public void contactFilterSavesOptionTwoForAMemberWhoLetAnyoneContactHer() throws Exception {
        backend = new EditTestSupport("M100002");
        // Seeds the member with a filter of option "0" before login, so the screen opens from that
        // state instead of from no filter.
        JsonObject anyone = new JsonObject();
        anyone.addProperty("OPTIONTOCONTACT", "0"); // as the screen's option 1 saves it
        backend.member().add("CONTACTFILTER", anyone);
        saveOptionTwo(contactFilter(advancedSettings()));
    }

    @Test
    public void picturesAreUploadedAfterAnEmptyTry() throws Exception {
        // Without this permission the gallery would not read the installed media rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two media rows, each a picture path and the album name; the pictures differ in
        // orientation (40 x 30 and 30 x 40).
        MediaRows.install(new String[]{PhotoTestSupport.picture(dir.getRoot(), "w1.jpg", 40, 30).getPath(), "Wedding"},
                new String[]{PhotoTestSupport.picture(dir.getRoot(), "w2.jpg", 30, 40).getPath(), "Wedding"});
        photos = new PhotoTestSupport("M200003", "elm789");
        AddPhotoScreen albums = photos.fromMenu(R.string.lp_addpto, AddPhotoScreen.class);
        GridView list = albums.findViewById(R.id.fragment_create_gallery_listview);
        // The first album cell opens ChooseProfilePicture, built next from the intent the album
        // screen started.
        list.getAdapter().getView(0, null, list).performClick();
        ChooseProfilePicture screen = Robolectric.buildActivity(ChooseProfilePicture.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        // Uploading with nothing ticked must be refused with a toast.
        shadowOf(screen).clickMenuItem(R.id.gallery_upload);
        assertEquals("Please select a picture !", ShadowToast.getTextOfLatestToast());

        GridView grid = screen.findViewById(R.id.gridGallery);
        // Ticks both pictures through each cell's imgQueue view.
        for (int i = 0; i < 2; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.imgQueue).performClick();
        }
        shadowOf(screen).clickMenuItem(R.id.gallery_upload);
        // the member has no photo yet: she picks the profile picture among the two
        assertEquals(2, ((GridView) screen.findViewById(R.id.choose_prof_pic)).getAdapter().getCount());
    }

    @Test
    public void anotherMembersPhotosAreDrawnWithoutTheOwnPhotoControls() throws Exception {
        photos = new PhotoTestSupport("M200001", "oak123");
        // Static and kept across tests, so it is reset to the first tab before the home menu is
        // changed.
        HomeScreen.tab_selected = 0;
        photos.home.changeMenu(R.id.action_home, 0);
        SearchResultFragment matches = (SearchResultFragment) photos.home.currentFragment;
        // All three must hold before a photo is opened: the fragment has a view, it has stopped
        // loading, and AppState holds at least one result.
        await(() -> matches.getView() != null && !matches.loading && !AppState.getInstance().Basiclist.isEmpty());
        // Opens the photos of the first result; the viewer intent is the one the home screen
        // started.
        matches.PhotoInvoke(0, null);
        Intent viewerIntent = shadowOf(photos.home).getNextStartedActivity();
        PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, viewerIntent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Waits until the first page has an image drawn, so the checks below run on a loaded
        // viewer.
        await(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // None of the three own-photo controls, main photo, delete or add photo, may be shown for
        // another member.
        for (int control : new int[]{R.id.photo_mak_main, R.id.photo_delete, R.id.add_photo_ownProfile}) {
            assertFalse(viewer.findViewById(control).isShown());
        }
    }

    @Test
    public void ownProfileShowsTheMembersPhoto() throws Exception {
        backend = new EditTestSupport("M100001");
        OwnProfileEdit own = backend.ownProfile("rose123", R.string.lp_edit_prof);
        ImageView photo = own.findViewById(R.id.profimage);
        // The image must be loaded and must not be the female avatar placeholder.
        await(() -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.edit_avatar_female);
    }

    @Test
    public void privacyPhotoSectionOffersItsOptionsToAMemberWithPhotos() throws Exception {
        backend = new EditTestSupport("M100001");
        HomeScreen home = StartApp.login("M100001", "rose123");
        // As the next line asserts, this menu entry opens SettingsFragment.
        home.onLeftMenuSelected(R.string.lp_lgout);
        SettingsFragment settings = next(home, SettingsFragment.class);
        settings.findViewById(R.id.settings_privacy).performClick();
        PrivacyTab privacy = next(settings, PrivacyTab.class);
        // Item 1 of the privacy tabs is cast to the fragment that holds the photo section.
        PrivacyTabFragment photo = (PrivacyTabFragment) ((CommonTabPagerAdapter) privacy.viewpager.getAdapter()).getItem(1);
        // Two option rows are expected once the member's photo privacy has loaded.
        await(() -> photo.mBinding.llMyPrivacy.getChildCount() == 2);
        View second = photo.mBinding.llMyPrivacy.getChildAt(1);
        // The second row's title carries the option value 2 as its tag, and clicking the row must
        // store PRIVACY_PHOTO as 2.
        assertEquals(2, second.findViewById(R.id.tvPrivacyTitle).getTag());
        second.performClick();
        await(() -> Store.number(backend.member(), "PRIVACY_PHOTO") == 2);
    }
}
