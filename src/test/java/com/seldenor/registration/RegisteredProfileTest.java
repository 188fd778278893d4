package com.seldenor.registration;

import static com.seldenor.registration.RegistrationTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;
import app.state.ProfileState;
import backend.BackendServer;

/** A member registered through the app's steps sees her income, religion, caste and mother tongue on her own profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredProfileTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        AppState.getInstance().ClearAllValues();
        // a fresh app: no income currency kept from an earlier test's registration (step 3 reads it when it opens)
        ProfileState.userEducation = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theOwnProfileShowsTheIncomeReligionCasteAndMotherTonguePicked() throws Exception {
        // Hindu, Tamil (step 1), Iyer (step 2), "Rs.10 - 15 Lakh" from the rupee ranges (step 3)
        RegistrationActivity reg = RegistrationTest.atStepThree("kavya@example.net", "9840012345");
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 4; }));

        // she logs in with her e-mail and opens her profile from the menu
        new PreferenceStore("RememberPassword").putString("User_Token", "", new int[0]);
        ShadowToast.reset();
        HomeScreen home = StartApp.login("kavya@example.net", "meera123");
        home.onLeftMenuSelected(R.string.lp_edit_prof);
        OwnProfileEdit own = Robolectric.buildActivity(OwnProfileEdit.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView[] career = new TextView[1];
        assertTrue(StartApp.waitFor(() -> { later(); career[0] = own.findViewById(R.id.own_professional_txt); return career[0] != null && career[0].length() > 0; }));
        String shown = career[0].getText().toString();
        assertTrue(shown, shown.endsWith("Rs.10 - 15 Lakh"));
        assertEquals("Hindu\nIyer", ((TextView) own.findViewById(R.id.own_religious_txt)).getText().toString());
        assertTrue(((TextView) own.findViewById(R.id.own_basic_txt)).getText().toString().contains("160 cm\nTamil\n"));
    }
}
