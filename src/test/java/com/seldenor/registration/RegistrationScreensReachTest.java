package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.databinding.RegistrationFirstBinding;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.photo.AddPhotoAfterRegistration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Registration's help and the partner-preference onboarding show their texts and
 * buttons on Robolectric's default screen or within a scroller (StartApp.assertReachable).
 * Step 1's mobile hint, the PIN step's edit image and the onboarding's sub-caste and
 * citizenship show an image or a word (StartApp.assertTappable).
 * On a phone of 360 x 740 dp: each step's button comes after the fields it sends, step 2's
 * other-community choice shows which answer is picked, the help's headings stand over their tags,
 * each onboarding choice has its name above it, and the photo step's bar is at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationScreensReachTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        AppState.getInstance().ClearAllValues();
        app.state.ByWhomConstants.profileFor = null;
    }

    @After
    public void tearDown() {
        backend.stop();
        // the height picked in a step 3 left unsent (the help test) would be taken as picked in the next one
        app.state.ProfileState.userAgeTo = 0;
    }

    @Test
    public void theHelpShowsTheComposedAboutMeAndDoneOnceTagsArePicked() throws Exception {
        NeedHelpReg help = RegistrationTest.needHelp(RegistrationTest.atStepThree("ila@example.org", "9876543214"));
        help.describe1.performClick();
        help.hobbinterest2.performClick();
        StartApp.assertReachable(help.describe1, help.hobbinterest2, help.EditAboutme, help.actionDone);
    }

    @Test
    public void stepOnesMobileHintShowsAndGivesThePrivacyNote() {
        // the hint's image
        RegistrationFirstBinding first = ((RegistrationFirstfrag) RegistrationTest.register().getSupportFragmentManager()
                .findFragmentById(R.id.reg_page_frame)).regonebinding;
        StartApp.assertTappable(first.regMobHint);
        first.regMobHint.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your privacy is important to us."));
    }

    @Test
    public void thePinStepAndTheOnboardingShowTheirControls() throws Exception {
        RegistrationActivity reg = RegistrationTest.atStepThree("uma@example.org", "9876543215");
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return reg.currentPage == 4; }));
        RegistrationVerifyfrag verify = (RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        StartApp.assertTappable(verify.binding.editMobile); // the mobile's edit image
        verify.binding.skipnow.performClick();
        shadowOf(reg).getNextStartedActivity(); // the photo step, over the onboarding
        Reg_PartnerPreferenceOnboard pp = Robolectric.buildActivity(Reg_PartnerPreferenceOnboard.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return pp.regAge_pp.length() > 0; }));
        StartApp.assertReachable(pp.regpptoptxt, pp.regAge_pp, pp.reglifestyle_ppStatus, pp.reg_btn_complete);
        // the sub-caste and, once a country besides India is picked, the citizenship show their choice
        StartApp.assertTappable(pp.regSubCaste_pp);
        pp.regCountry_pp.performClick();
        RegistrationTest.later();
        int usa = 0;
        while (AppState.getInstance().Search_multi_List_Adpter.values.get(usa).key != 222) usa++;
        ((EditProfMultiSrchSelectList) pp.getSupportFragmentManager().findFragmentById(R.id.refine_right_menu_frame)).onItemClick(null, usa);
        pp.findViewById(R.id.multi_search_button).performClick();
        RegistrationTest.later();
        StartApp.assertTappable(pp.regCitizenship_pp);
        pp.regCitizenship_pp.performClick();
        assertEquals(84, AppState.getInstance().loadType); // the citizenship list
    }

    /** The button lies below every field shown beside it in its form. */
    private static void afterItsFields(View button) {
        ViewGroup form = (ViewGroup) button.getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            View field = form.getChildAt(i);
            if (field != button && field.isShown() && (field instanceof EditText || field instanceof Spinner
                    || field instanceof RadioGroup || field instanceof CompoundButton)) {
                assertTrue(button + " above " + field, StartApp.where(button).top >= StartApp.where(field).bottom);
            }
        }
    }

    /** The views lie one below the other, in this order. */
    private static void inOrder(View... views) {
        for (int i = 1; i < views.length; i++) {
            assertTrue(views[i] + " above " + views[i - 1], StartApp.where(views[i]).top >= StartApp.where(views[i - 1]).bottom);
        }
    }

    /** The colour the view draws at its top left corner (its background where no letter is). */
    private static int corner(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachStepsButtonFollowsItsFieldsAndTheOtherCommunityAnswerShows() throws Exception {
        RegistrationFirstBinding first = ((RegistrationFirstfrag) RegistrationTest.register().getSupportFragmentManager()
                .findFragmentById(R.id.reg_page_frame)).regonebinding;
        afterItsFields(first.regSubmitOne);
        RegistrationActivity reg = RegistrationTest.stepOne("ria@example.org", "9876543216");
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return reg.currentPage == 2; }));
        RegistrationTest.later();
        com.seldenor.databinding.RegistrationSecondBinding second =
                ((RegistrationSecondfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).regtwobinnd;
        afterItsFields(second.regSubmitTwo);
        // "No" is picked when the step opens; the code hides the radio circles, so the backgrounds tell
        assertTrue(second.OthercommNo.isChecked());
        inOrder(second.communication, second.OthercommNo, second.OthercommYes);
        assertNotEquals(corner(second.OthercommYes), corner(second.OthercommNo));
        // one answer at a time: "Yes" takes the place of "No"
        second.OthercommYes.performClick();
        assertFalse(second.OthercommNo.isChecked());
        assertNotEquals(corner(second.OthercommNo), corner(second.OthercommYes));
        second.OthercommNo.performClick();
        RegistrationTest.stepTwo(reg);
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return reg.currentPage == 3; }));
        RegistrationThirdfrag third = (RegistrationThirdfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        afterItsFields(third.regthirdbind.regSubmitThree);
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return reg.currentPage == 4; }));
        RegistrationVerifyfrag verify = (RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        afterItsFields(verify.binding.mobileVerify);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theHelpsHeadingsStandOverTheirTagsAndText() throws Exception {
        NeedHelpReg help = RegistrationTest.needHelp(RegistrationTest.atStepThree("ida@example.org", "9876543217"));
        inOrder(help.Describeme, help.describe1, help.describe6, help.HobbMentioned, help.hobbinterest1, help.hobbinterest6,
                help.findViewById(R.id.TxtAboutme), help.EditAboutme);
        StartApp.assertReachable(help.Describeme, help.HobbMentioned, help.findViewById(R.id.TxtAboutme), help.actionDone);
    }

    /** The text of the view shown just above this one in its list. */
    private static String nameAbove(View value) {
        ViewGroup list = (ViewGroup) value.getParent();
        for (int i = list.indexOfChild(value) - 1; i >= 0; i--) {
            if (list.getChildAt(i).isShown()) {
                return ((TextView) list.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void afterThePinStepTheOnboardingNamesEachChoiceAndThePhotoStepsBarIsOnTop() throws Exception {
        RegistrationActivity reg = RegistrationTest.atStepThree("eva@example.org", "9876543218");
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return reg.currentPage == 4; }));
        while (shadowOf(reg).getNextStartedActivity() != null) {
            // what the steps started before
        }
        ((RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).binding.skipnow.performClick();
        Intent photo = shadowOf(reg).getNextStartedActivity();
        Intent onboarding = shadowOf(reg).getNextStartedActivity();

        AddPhotoAfterRegistration add = Robolectric.buildActivity(AddPhotoAfterRegistration.class, photo).setup().get();
        View bar = add.findViewById(R.id.addphototoolbar);
        assertEquals(0, StartApp.where(bar).top - StartApp.where(add.findViewById(android.R.id.content)).top);
        inOrder(bar, add.findViewById(R.id.photo_recycler_view));
        TextView title = add.findViewById(R.id.toolbar_title);
        double contrast = ColorUtils.calculateContrast(title.getCurrentTextColor(), ((ColorDrawable) bar.getBackground()).getColor());
        assertTrue("title contrast " + contrast, contrast >= 3);

        Reg_PartnerPreferenceOnboard pp = Robolectric.buildActivity(Reg_PartnerPreferenceOnboard.class, onboarding).setup().get();
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return pp.regAge_pp.length() > 0; }));
        assertEquals(pp.getString(R.string.srch_frm_lbl_age), nameAbove(pp.regAge_pp));
        assertEquals(pp.getString(R.string.vp_profile_height), nameAbove(pp.regHeight_pp));
        assertEquals(pp.getString(R.string.vp_profile_religion), nameAbove(pp.regReligion_pp));
        assertEquals(pp.getString(R.string.srch_frm_lbl_caste), nameAbove(pp.regCaste_pp));
        assertEquals(pp.getString(R.string.vp_profile_subcaste), nameAbove(pp.regSubCaste_pp));
        assertEquals(pp.getString(R.string.vp_profile_country), nameAbove(pp.regCountry_pp));
        assertEquals(pp.getString(R.string.vp_profile_pp_residing_state), nameAbove(pp.regState_pp));
        assertEquals(pp.getString(R.string.vp_profile_pp_residing_city), nameAbove(pp.regCity_pp));
        assertEquals(pp.getString(R.string.vp_profile_annualincome), nameAbove(pp.regIncome_pp));
        assertEquals(pp.getString(R.string.lifestyle), nameAbove(pp.reglifestyle_ppStatus));
        StartApp.assertReachable(pp.regAge_pp, pp.reglifestyle_ppStatus, pp.reg_btn_complete);
    }
}
