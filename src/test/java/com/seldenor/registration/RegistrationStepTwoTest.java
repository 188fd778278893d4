/*
 * Tests of registration's step 2, its pickers and the PIN page. Each test starts its own backend,
 * registers through step 1 with RegistrationTest's helpers and waits for page 2. It then drives
 * spinners with choose and the drawer picker with pick, and checks error texts, which views are
 * shown, the keys of list rows, or fields the backend stored. AppState and ProfileState are shared
 * statics, so setUp clears them before each run. Because the steps post their work with a delay,
 * later() has to run before most assertions.
 */
package com.seldenor.registration;

import static com.seldenor.registration.RegistrationTest.choose;
import static com.seldenor.registration.RegistrationTest.later;
import static com.seldenor.registration.RegistrationTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.databinding.RegistrationFourthBinding;
import com.seldenor.databinding.RegistrationSecondBinding;
import com.seldenor.databinding.RegistrationThirdBinding;

import app.state.ByWhomConstants;
import app.state.ProfileState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import backend.BackendServer;

/** Registration's lists (their hint rows and keys), step 2's headings and the PIN page. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStepTwoTest {

    /**
     * Started again for each test; its store is read to check what registration sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        AppState.getInstance().ClearAllValues();
        // needHelp waits for userEducation to become nonzero, so a value left over from an earlier
        // test would end that wait too soon.
        ProfileState.userEducation = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls with later() until page 2 shows and fails the test if waitFor gives up; it returns the
     * same activity so calls can be chained.
     */
    private static RegistrationActivity atStepTwo(RegistrationActivity reg) throws Exception {
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 2; }));
        return reg;
    }

    /**
     * Casts whatever fragment is in the page frame, so call it only once step 2 is the current
     * page.
     */
    private static RegistrationSecondBinding stepTwoOf(RegistrationActivity reg) {
        return ((RegistrationSecondfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).regtwobinnd;
    }

    @Test
    public void aWidowWithNoChildrenAndNoDoshamPicksHerRowsAndIsStoredAsWidowed() throws Exception {
        RegistrationActivity reg = atStepTwo(RegistrationTest.stepOne("latha@example.org", "9876543220"));
        RegistrationSecondBinding b = stepTwoOf(reg);
        // Lets the step's delayed setup finish before the spinners are tapped.
        later();
        // each list opens on its hint row, which cannot be tapped; "Widowed" asks for the children
        choose(b.regMaritalStatus, "Widowed");
        choose(b.regNoofchild, "None");
        b.regEtCaste.performClick();
        pick(reg, "Iyer");
        // The gothra field appears only after the caste's data comes back from the backend.
        assertTrue(StartApp.waitFor(() -> { later(); return b.regEtGothram.isShown(); }));
        b.regEtGothram.performClick();
        pick(reg, "Gothra One");
        choose(b.regEtHavDosham, "No");
        b.locationdet.regEtCountry.performClick();
        pick(reg, "India");
        later();
        // Taps the state field unless it is already shown and loadType already equals 8; either
        // way the next pick waits for a "Tamil Nadu" row.
        if (!b.locationdet.regEtState.isShown() || AppState.getInstance().loadType != 8) b.locationdet.regEtState.performClick();
        pick(reg, "Tamil Nadu");
        later();
        // There is no tap before the city: pick polls until the drawer's list holds a "Chennai"
        // row.
        pick(reg, "Chennai");
        later();
        b.regSubmitTwo.performClick();
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 3; }));
        // "Widowed" is stored as 2; stepTwo's "Never Married" is stored as 1.
        assertEquals(2, backend.store.memberByLogin("latha@example.org").get("MARITALSTATUS").getAsInt());
    }

    @Test
    public void aCasteLeftUnchosenAfterShowMoreIsAskedFor() throws Exception {
        RegistrationActivity reg = atStepTwo(RegistrationTest.stepOne("gowri@example.org", "9876543226"));
        RegistrationSecondBinding b = stepTwoOf(reg);
        later();
        choose(b.regMaritalStatus, "Never Married");
        b.regEtCaste.performClick();
        // pick matches rows by contains, so the show-more row is found by its string.
        pick(reg, reg.getString(R.string.reg_show_more_caste));
        later();
        // the whole caste list opens; she closes it without choosing one
        reg.onBackPressed();
        b.regSubmitTwo.performClick();
        assertEquals(reg.getString(R.string.caste_msg), b.errCasteTxt.getText().toString());
    }

    @Test
    public void onlyAMemberWithChildrenIsAskedWhomTheyLiveWith() throws Exception {
        RegistrationSecondBinding b = stepTwoOf(atStepTwo(RegistrationTest.stepOne("rani@example.org", "9876543225")));
        later();
        // The living-with choice stays hidden while no marital status is chosen.
        assertFalse(b.childlivingyes.isShown());
        choose(b.regMaritalStatus, "Divorced");
        choose(b.regNoofchild, "1");
        assertTrue(b.childlivingyes.isShown() && b.childlivingno.isShown());
    }

    @Test
    public void aMemberNotWorkingIsOfferedTheNotWorkingOccupations() throws Exception {
        RegistrationActivity reg = atStepTwo(RegistrationTest.stepOne("kavya@example.org", "9876543224"));
        RegistrationTest.stepTwo(reg);
        // Also waits for the occupation tree to load, since the occupation list is built from it.
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 3 && ByWhomConstants.occupationTree != null; }));
        RegistrationThirdBinding b = ((RegistrationThirdfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).regthirdbind;
        b.regEmployedin.performClick();
        pick(reg, "Not working");
        // the occupation list opens by itself, keyed as the app's occupations (67 Not Working, 102 Student)
        assertEquals("67 Not working, 72 Retired, 102 Student", AppState.getInstance().Search_Array_List_Adpter.values.stream()
                .map(row -> row.getKey() + " " + row.getValue()).collect(Collectors.joining(", ")));
    }

    @Test
    public void aDaughtersProfileIsStoredAsADaughtersAndStepTwoNamesHer() throws Exception {
        RegistrationActivity reg = atStepTwo(RegistrationTest.stepOne("divya.k@example.org", "9876543222"));
        // 9: the daughter's key that registration reads (and its partner-preference onboarding)
        assertEquals(9, backend.store.memberByLogin("divya.k@example.org").get("BYWHOM").getAsInt());
        // The heading is regtoppromo2 with the daughter's label filled in.
        assertEquals(reg.getString(R.string.regtoppromo2, reg.getString(R.string.reglabel_title_reg_dau)),
                stepTwoOf(reg).regToppromotwo.getText().toString());
    }

    @Test
    public void aWomanRegisteringHerselfReadsWholeStepTwoHeadings() throws Exception {
        RegistrationActivity reg = atStepTwo(RegistrationTest.stepOne("nila.self@example.org", "9876543223", "+91", "Tamil", "Myself"));
        RegistrationSecondBinding b = stepTwoOf(reg);
        // "myself" joins no words to the heading, so it ends in no dangling "about"; her location is a bride's, not "the brides'"
        String heading = b.regToppromotwo.getText().toString().trim();
        assertFalse(heading, heading.endsWith(" about"));
        String location = b.locationdet.locationtitle.getText().toString();
        assertEquals(reg.getString(R.string.reglocationtitle, reg.getString(R.string.reg_page_brides)), location);
        assertFalse(location, location.contains("brides"));
    }

    @Test
    public void thePinPageShowsNoErrorTexts() throws Exception {
        RegistrationActivity reg = atStepTwo(RegistrationTest.stepOne("usha@example.org", "9876543221"));
        RegistrationTest.stepTwo(reg);
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 3; }));
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 4; }));
        RegistrationFourthBinding pin = ((RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).binding;
        // A confirmation message means the page has finished filling in, so its visibility checks
        // come after that.
        assertTrue(StartApp.waitFor(() -> pin.confmmsg.length() > 0));
        for (View error : new View[]{pin.fraudnumberTxt, pin.callmetxt, pin.setMatriId, pin.veriBrieftext, pin.callnowSupport}) {
            // The view's resource name in the message tells which error text was shown.
            assertFalse(reg.getResources().getResourceEntryName(error.getId()), error.isShown());
        }
    }
}
