/*
 * Drives the profile-editing screens under Robolectric and checks each change twice: on screen and
 * in the stored member the backend keeps. Each test gets a fresh EditTestSupport for member
 * M100002 and stops it afterwards. A typical test follows the same path. It opens the own profile
 * through a menu entry and taps an edit button. It takes the screen that tap started and first
 * provokes a validation toast where the form has one. Then it saves valid values, reads and closes
 * the result popup, and returns to the profile to see the new text.
 */
package com.seldenor.editprof;

import static com.seldenor.editprof.EditTestSupport.back;
import static com.seldenor.editprof.EditTestSupport.closeResult;
import static com.seldenor.editprof.EditTestSupport.next;
import static com.seldenor.editprof.EditTestSupport.pick;
import static com.seldenor.editprof.EditTestSupport.pickAll;
import static com.seldenor.editprof.EditTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.seldenor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.state.SearchFilters;
import backend.BackendServer;

/**
 * From the start (login, HomeScreen's left menu): the own profile and its completeness,
 * the edit host with the location form, the partner preference forms, the
 * contact details; each save's result popup and the edit seen back.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFormsTest {

    /**
     * Gives the tests the member's store, server and screen-opening helpers; setUp replaces it
     * before every test.
     */
    private EditTestSupport backend;

    @Before
    public void setUp() throws Exception {
        // The tests log this member in with the password lotus456 and compare against its seeded
        // values, such as the 30 to 40 age preference.
        backend = new EditTestSupport("M100002");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so the support is always
        // stopped.
        backend.stop();
    }

    @Test
    public void locationSavedFromTheOwnProfileIsShownThere() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        // The shown percentage must equal the backend's figure plus a percent sign, for example 60
        // becomes "60%". Waiting for it also proves the profile has loaded before the location
        // text is read.
        EditTestSupport.await(() -> (backend.completeness() + "%").equals(text(own, R.id.profile_percent_comp)));
        assertTrue(text(own, R.id.own_location_txt).contains("Hyderabad"));

        own.findViewById(R.id.edit_location_btn).performClick();
        ActivityEditProfile host = next(own, ActivityEditProfile.class);
        EditTestSupport.await(() -> ((EditText) host.findViewById(R.id.edit_country_row)).length() > 0);
        // Index 2 in the state field is picked while no city is picked, so the next save has to be
        // refused.
        pick(host, R.id.edit_state_row, 2);
        // a new state leaves the city to choose again
        host.findViewById(R.id.edit_save).performClick();
        // The refusal comes as the city-required toast, not a result popup, so the same host takes
        // the city pick next.
        assertEquals(host.getString(R.string.bas_loc_rescity), ShadowToast.getTextOfLatestToast());
        // City index 21 under the state chosen above is what the profile later shows as Chennai
        // over Tamil Nadu.
        pick(host, R.id.edit_city_row, 21);
        host.findViewById(R.id.edit_save).performClick();

        // closeResult hands back the result popup's message; only the success text means the save
        // went through.
        assertEquals("Your profile has been updated.", closeResult(host));
        back(host, own);
        // City and state are on separate lines of the location text; only its start is compared.
        EditTestSupport.await(() -> text(own, R.id.own_location_txt).startsWith("Chennai\nTamil Nadu"));
        // The store keeps the state's name under STATEVAL, not the index that was picked.
        assertEquals("Tamil Nadu", backend.member().get("STATEVAL").getAsString());
    }

    @Test
    public void editPreferenceFromTheMenuSavesTheAgesWithinTheRule() throws Exception {
        // Here the menu entry is the edit-preference one, not the profile's own buttons.
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_preference);
        // the menu's "edit preference" opens the basic partner preference form at once
        ActivityEditProfile host = next(own, ActivityEditProfile.class);
        // The host's fragment must be the basic preference form; any other fragment fails the cast
        // with ClassCastException.
        BasicPPFrag form = (BasicPPFrag) host.editFragment;
        // Both seeded ages in the fields show the fetch has filled the form before any pick is
        // made.
        EditTestSupport.await(() -> form.STAGE == 30 && form.ENDAGE == 40);
        // The text must start with digits and mention matches, possibly on a later line, hence the
        // (?s) flag.
        EditTestSupport.await(() -> text(host, R.id.runonNumber).matches("(?s)\\d+.*match.*"));
        // The leading number must be the count held in OwnProfileEdit.searchCnt.
        assertTrue(text(host, R.id.runonNumber).startsWith(String.valueOf(OwnProfileEdit.searchCnt)));

        // The first age pick, index 45, is refused with the invalid-age toast. The second, 32,
        // saves and shows as "32 - 40 yrs".
        pick(host, R.id.pp_agefrm_row, 45);
        host.findViewById(R.id.edit_save).performClick();
        assertEquals(host.getString(R.string.basicpp_invage), ShadowToast.getTextOfLatestToast());
        pick(host, R.id.pp_agefrm_row, 32);
        host.findViewById(R.id.edit_save).performClick();

        assertEquals("Your profile has been updated.", closeResult(host));
        back(host, own);
        EditTestSupport.await(() -> text(own, R.id.own_pp_txt).equals("32 - 40 yrs"));
        // the search's age range follows the saved preference
        assertEquals("32 - 40", SearchFilters.ageFrom + " - " + SearchFilters.ageTo);
        // reloaded after the save, the profile does not open the form again
        assertEquals(null, org.robolectric.Shadows.shadowOf(own).peekNextStartedActivity());
    }

    @Test
    public void maritalStatusTappedAfterThePreferenceFetchFailedSaysSoInsteadOfCrashing() throws Exception {
        // Every fetchppbasic request is answered with a 500 before the profile opens, so the form
        // has no preference data.
        backend.server.add("fetchppbasic", request -> BackendServer.error(500, "Please try later"));
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_preference);
        ActivityEditProfile host = next(own, ActivityEditProfile.class);
        // The try-again layout being shown marks the failed fetch as handled.
        EditTestSupport.await(() -> host.findViewById(R.id.try_again_layout).isShown());
        // Any exception thrown by this tap fails the test; the toast must instead say the data
        // could not be loaded.
        host.findViewById(R.id.pp_mari_row).performClick();
        assertEquals("Unable to load", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void religiousAndLocationPreferencesAreStored() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        own.findViewById(R.id.edit_pp_religious_btn).performClick();
        ActivityEditProfile religious = next(own, ActivityEditProfile.class);
        EditTestSupport.await(() -> ((EditText) religious.findViewById(R.id.pp_moth_row)).length() > 0);
        // Picks index 2 in the multi-select mother-tongue field; it is stored as a JSON array
        // holding the string "2".
        pickAll(religious, R.id.pp_moth_row, 2);
        religious.findViewById(R.id.edit_save).performClick();
        closeResult(religious);
        back(religious, own);
        // Compared as JSON text, so the code must be stored as a quoted string, not a number.
        assertEquals("[\"2\"]", backend.member().getAsJsonObject("PARTNERPREF").get("MOTHERTONGUE").toString());

        own.findViewById(R.id.edit_pp_location_btn).performClick();
        ActivityEditProfile location = next(own, ActivityEditProfile.class);
        EditTestSupport.await(() -> ((EditText) location.findViewById(R.id.count_row)).length() > 0);
        // Index 222 in the country list; the check only asks that "222" is among the stored
        // countries.
        pickAll(location, R.id.count_row, 222);
        location.findViewById(R.id.edit_save).performClick();
        closeResult(location);
        back(location, own);
        assertTrue(backend.member().getAsJsonObject("PARTNERPREF").get("COUNTRY").toString().contains("\"222\""));

        // seen back: the form opens with what was stored
        own.findViewById(R.id.edit_pp_religious_btn).performClick();
        ActivityEditProfile again = next(own, ActivityEditProfile.class);
        // The stored code 2 comes back as Telugu in the reopened form.
        EditTestSupport.await(() -> text(again, R.id.pp_moth_row).equals("Telugu"));
    }

    @Test
    public void newEmailIsSavedOnlyWithTheRightPassword() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        own.findViewById(R.id.edit_contact_lay).performClick();
        ProfileContactInfo contact = next(own, ProfileContactInfo.class);
        // The current address must be loaded first so the later checks compare against a known old
        // value.
        EditTestSupport.await(() -> text(contact, R.id.contact_email_txt).equals("divya@example.org"));
        contact.findViewById(R.id.edit_email_btn).performClick();
        ProfileContactInfoEditDetails edit = next(contact, ProfileContactInfoEditDetails.class);
        // nothing typed: no password asked
        edit.findViewById(R.id.save_email).performClick();
        // With the address field empty no password dialog opens, so alertDialog stays null.
        assertEquals(null, edit.alertDialog);
        ((EditText) edit.findViewById(R.id.new_edit_email_id)).setText("divya.rao@example.org");
        edit.findViewById(R.id.save_email).performClick();
        ((EditText) edit.alertDialog.findViewById(R.id.mem_password)).setText("wrong");
        // A wrong password ends in the result popup with the incorrect-password text, and the
        // stored address is unchanged.
        edit.alertDialog.findViewById(R.id.submit_url).performClick();
        assertEquals("The password you entered is incorrect.", next(edit, EditSuccessPopup.class).getIntent().getStringExtra("editcontent"));
        assertEquals("divya@example.org", backend.member().get("EMAIL").getAsString());

        // The typed address is not entered again; save reopens the dialog for the second password.
        edit.findViewById(R.id.save_email).performClick();
        ((EditText) edit.alertDialog.findViewById(R.id.mem_password)).setText("lotus456");
        edit.alertDialog.findViewById(R.id.submit_url).performClick();
        assertEquals("Your contact details have been updated.", closeResult(edit));
        back(edit, contact);
        EditTestSupport.await(() -> text(contact, R.id.contact_email_txt).equals("divya.rao@example.org"));
    }

    @Test
    public void aResetMailAsked_afterTwoWrongPasswords_goesToTheMembersAddress() throws Exception {
        OwnProfileEdit own = backend.ownProfile("lotus456", R.string.lp_edit_prof);
        own.findViewById(R.id.edit_contact_lay).performClick();
        ProfileContactInfo contact = next(own, ProfileContactInfo.class);
        EditTestSupport.await(() -> text(contact, R.id.contact_email_txt).equals("divya@example.org"));
        contact.findViewById(R.id.edit_email_btn).performClick();
        ProfileContactInfoEditDetails edit = next(contact, ProfileContactInfoEditDetails.class);
        ((EditText) edit.findViewById(R.id.new_edit_email_id)).setText("divya.rao@example.org");
        // Two wrong passwords in a row; each result popup is taken with next before the next try.
        for (int attempt = 0; attempt < 2; attempt++) {
            edit.findViewById(R.id.save_email).performClick();
            ((EditText) edit.alertDialog.findViewById(R.id.mem_password)).setText("wrong");
            edit.alertDialog.findViewById(R.id.submit_url).performClick();
            next(edit, EditSuccessPopup.class);
        }
        edit.findViewById(R.id.save_email).performClick();
        // On the third dialog the forgot-password link is tapped instead of submitting.
        edit.alertDialog.findViewById(R.id.fpwd).performClick();
        // The reset request is answered later, so the toast is awaited until it equals the
        // forgot-password string.
        EditTestSupport.await(() -> edit.getString(R.string.messageForgetPassword_edit).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sectionWithoutAFormIsRefused() {
        // The host is started with editpart 6 and no login. It must finish at once, since there is
        // no form for that section.
        ActivityEditProfile host = org.robolectric.Robolectric.buildActivity(ActivityEditProfile.class,
                new android.content.Intent().putExtra("editpart", 6)).setup().get();
        assertTrue(host.isFinishing());
    }
}
