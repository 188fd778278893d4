package com.seldenor.editprof;

import static com.seldenor.editprof.AddDetailsTest.row;
import static com.seldenor.editprof.EditTestSupport.await;
import static com.seldenor.editprof.EditTestSupport.next;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.AddDetail.AddHobbiesPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On the default screen a member reaches, by tap or scroll, the own profile's links and
 * rows, the add-detail choices, the hobby chips and the contact form's Save (login, left menu
 * Edit profile, then the row she taps). The links, the photo and the popups' close show
 * a word or an image (StartApp.assertTappable). On a phone of 360 x 740 dp the edit
 * forms' pickers show their back and done and the chosen row can be read.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileReachTest {

    private EditTestSupport backend;
    private OwnProfileEdit own;

    @Before
    public void setUp() throws Exception {
        backend = new EditTestSupport("M200002");
        own = backend.ownProfile("pine456", R.string.lp_edit_prof);
        await(() -> row(own, R.id.own_hobbies_tbl, R.string.vp_profile_language_known) != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void ownProfileLinksAndRows() {
        // the contact and photo links show their words
        StartApp.assertTappable(own.findViewById(R.id.edit_contact_lay), own.findViewById(R.id.edit_photo_lay), own.findViewById(R.id.edit_location_btn),
                row(own, R.id.own_hobbies_tbl, R.string.vp_profile_language_known), own.findViewById(R.id.edit_pp_location_btn));
    }

    @Test
    public void aMemberWithoutPhotosSeesHisPhotoThatOpensAddPhoto() throws Exception {
        // with no photo the code puts no image in profimage
        backend.member().add("PHOTOS", new JsonArray());
        OwnProfileEdit bare = backend.ownProfile("pine456", R.string.lp_edit_prof);
        await(() -> row(bare, R.id.own_hobbies_tbl, R.string.vp_profile_language_known) != null);
        StartApp.assertTappable(bare.profimage, bare.edit_photo_lay);
        bare.profimage.performClick();
        next(bare, AddPhotoScreen.class);
    }

    @Test
    public void lifestyleChoicesAndFinish() throws Exception {
        row(own, R.id.own_lifestyle_tbl, R.string.vp_profile_eating_habits).performClick();
        AddDetailPopup popup = next(own, AddDetailPopup.class);
        StartApp.assertReachable(popup.findViewById(R.id.vegetarian), popup.findViewById(R.id.yesSmoke), popup.findViewById(R.id.next));
        StartApp.assertTappable(popup.findViewById(R.id.closeBtn));
        popup.findViewById(R.id.closeBtn).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void hobbyChipsAndSave() throws Exception {
        row(own, R.id.own_hobbies_tbl, R.string.vp_profile_hobbies).performClick();
        AddHobbiesPopup popup = next(own, AddHobbiesPopup.class);
        StartApp.assertReachable(popup.mBinding.acting, popup.mBinding.tulu, popup.mBinding.button);
        StartApp.assertTappable(popup.mBinding.closeBtn);
        popup.mBinding.closeBtn.performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void contactFormSave() throws Exception {
        own.findViewById(R.id.edit_contact_lay).performClick();
        ProfileContactInfo contact = next(own, ProfileContactInfo.class);
        // the buttons act once the details have come
        await(() -> EditTestSupport.text(contact, R.id.contact_email_txt).equals("arjun@example.org"));
        contact.findViewById(R.id.edit_email_btn).performClick();
        ProfileContactInfoEditDetails edit = next(contact, ProfileContactInfoEditDetails.class);
        StartApp.assertReachable(edit.findViewById(R.id.new_edit_email_id), edit.findViewById(R.id.save_email));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void thePickersShowTheirBackAndDoneAndTheChosenRowReads() throws Exception {
        // the multiple-choice picker's back and done showed no image (two blank squares)
        own.findViewById(R.id.edit_pp_religious_btn).performClick();
        ActivityEditProfile religious = next(own, ActivityEditProfile.class);
        await(() -> ((EditText) religious.findViewById(R.id.pp_moth_row)).length() > 0);
        religious.findViewById(R.id.pp_moth_row).performClick();
        await(() -> religious.mDrawerLayout.isDrawerOpen(GravityCompat.END) && AppState.getInstance().Search_multi_List_Adpter != null);
        StartApp.assertTappable(religious.findViewById(R.id.multi_search_back_button), religious.findViewById(R.id.multi_search_button));

        // and the single-choice picker's chosen row was grey on purple
        own.findViewById(R.id.edit_location_btn).performClick();
        ActivityEditProfile location = next(own, ActivityEditProfile.class);
        await(() -> ((EditText) location.findViewById(R.id.edit_country_row)).length() > 0);
        location.findViewById(R.id.edit_state_row).performClick();
        await(() -> location.mDrawerLayout.isDrawerOpen(GravityCompat.END) && AppState.getInstance().Search_Array_List_Adpter != null);
        RecyclerView rows = location.findViewById(R.id.single_recyclerview);
        TextView chosen = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.MultipleMatriId);
            if (row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() != 0) {
                chosen = row;
            }
        }
        assertTrue("a chosen row", chosen != null);
        StartApp.assertReachable(chosen);
        int window = 0xFFFFFFFF; // the drawer's white
        int back = ColorUtils.compositeColors(((ColorDrawable) chosen.getBackground()).getColor(), window);
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(chosen.getCurrentTextColor(), back), back);
        assertTrue(chosen.getText() + " contrast " + contrast, contrast >= 3);
    }
}
