package com.seldenor.registration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Issue 41: registration's help and the partner-preference onboarding show their texts and
 * buttons on Robolectric's default screen or within a scroller (StartApp.assertReachable).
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
    public void theOnboardingShowsItsHeadingAndComplete() throws Exception {
        RegistrationActivity reg = RegistrationTest.atStepThree("uma@example.org", "9876543215");
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return reg.currentPage == 4; }));
        ((RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).binding.skipnow.performClick();
        shadowOf(reg).getNextStartedActivity(); // the photo step, over the onboarding
        Reg_PartnerPreferenceOnboard pp = Robolectric.buildActivity(Reg_PartnerPreferenceOnboard.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        assertTrue(StartApp.waitFor(() -> { RegistrationTest.later(); return pp.regAge_pp.length() > 0; }));
        StartApp.assertReachable(pp.regpptoptxt, pp.regAge_pp, pp.regSubCaste_pp, pp.reglifestyle_ppStatus, pp.reg_btn_complete);
    }
}
