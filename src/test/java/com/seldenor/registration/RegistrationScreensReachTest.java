package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.databinding.RegistrationFirstBinding;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Issue 41: registration's help and the partner-preference onboarding show their texts and
 * buttons on Robolectric's default screen or within a scroller (StartApp.assertReachable).
 * Issue 47: step 1's mobile hint, the PIN step's edit image and the onboarding's sub-caste and
 * citizenship show an image or a word (StartApp.assertTappable).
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
        // issue 47: the hint's image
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
        StartApp.assertTappable(verify.binding.editMobile); // issue 47: the mobile's edit image
        verify.binding.skipnow.performClick();
        shadowOf(reg).getNextStartedActivity(); // the photo step, over the onboarding
        Reg_PartnerPreferenceOnboard pp = Robolectric.buildActivity(Reg_PartnerPreferenceOnboard.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return pp.regAge_pp.length() > 0; }));
        StartApp.assertReachable(pp.regpptoptxt, pp.regAge_pp, pp.reglifestyle_ppStatus, pp.reg_btn_complete);
        // issue 47: the sub-caste and, once a country besides India is picked, the citizenship show their choice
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
}
