package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.databinding.RegistrationFirstBinding;

import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.state.MemberDetails;

import java.time.Duration;

import backend.BackendServer;

/** Registration: the steps from the register link to the new member's partner preferences. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs what the steps post with a delay (their calls start 500 ms after a tap). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the row with this text in the drawer's single-choice picker. */
    static void pick(RegistrationActivity reg, String text) throws Exception {
        StartApp.waitFor(() -> reg.getSupportFragmentManager().findFragmentById(R.id.reg_right_menu_frame) != null);
        ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        for (int i = 0; i < adapter.values.size(); i++) {
            if (adapter.values.get(i).getValue().contains(text)) {
                ((RegSearchSelectList) reg.getSupportFragmentManager().findFragmentById(R.id.reg_right_menu_frame)).onitemclick(i);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + adapter.values.size() + " rows");
    }

    /** Step 1 filled in as a member would, then submitted. */
    static RegistrationActivity stepOne(String email) throws Exception {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        RegistrationFirstfrag first = (RegistrationFirstfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        RegistrationFirstBinding b = first.regonebinding;
        StartApp.waitFor(() -> MemberDetails.memberCaste == 98);
        b.regEtProfilefor.performClick();
        pick(reg, "Daughter");
        b.regEtName.setText("Meera Nair");
        b.regGenderFemale.performClick();
        b.regEtDob.performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1998, 4, 12);
        dob.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        b.regEtReligion.performClick();
        pick(reg, "Hindu");
        b.regEtMtongue.performClick();
        pick(reg, "Tamil");
        b.regEtCcode.performClick();
        pick(reg, "+91");
        b.regEtMobileno.setText("9876543210");
        b.regEtEmail.setText(email);
        b.regEtPassword.setText("meera123");
        b.regSubmitOne.performClick();
        later();
        return reg;
    }

    @Test
    public void registrationStepsCreateAMemberWhoCanLogIn() throws Exception {
        RegistrationActivity reg = stepOne("meera@example.org");
        assertTrue(ShadowToast.getTextOfLatestToast(), StartApp.waitFor(() -> reg.currentPage == 2));
        JsonObject member = backend.store.memberByLogin("meera@example.org");
        assertNotNull(member);
        assertEquals("Meera Nair", member.get("NAME").getAsString());
        assertEquals("F", member.get("GENDER").getAsString());
    }

    @Test
    public void stepOneWithNothingEnteredShowsTheProfileForError() throws Exception {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        RegistrationFirstfrag first = (RegistrationFirstfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        assertNotNull(first);
        first.regonebinding.regSubmitOne.performClick();
        StartApp.waitFor(() -> first.regonebinding.errbywhomTxt.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, first.regonebinding.errbywhomTxt.getVisibility());
        assertEquals(reg.getString(R.string.errbywhom), first.regonebinding.errbywhomTxt.getText().toString());
    }
}
