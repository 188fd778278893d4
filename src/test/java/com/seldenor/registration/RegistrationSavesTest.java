/*
 * Drives registration through the real fragments against a local backend, then reads the stored
 * member from the backend store. stepOne and stepThree come from RegistrationTest, and stepTwo
 * here fills the second page. reg_page_frame holds a different fragment on each page, so each test
 * waits for reg.currentPage to advance before touching the next one. setUp resets AppState and the
 * static ProfileState.userEducation so values from an earlier test do not leak in. The last test
 * goes on past the PIN screen into the after-registration photo flow.
 */
package com.seldenor.registration;

import static com.seldenor.registration.RegistrationTest.choose;
import static com.seldenor.registration.RegistrationTest.later;
import static com.seldenor.registration.RegistrationTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.databinding.RegistrationSecondBinding;
import com.seldenor.photo.AddPhotoAfterRegistration;
import com.seldenor.photo.ChooseProfilePicture;
import com.seldenor.photo.MediaRows;
import com.seldenor.photo.PhotoTestSupport;

import app.state.ProfileState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** What the registration steps store, the PIN message, and adding a photo right after the PIN. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationSavesTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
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

    /** Step 2: never married, a caste and gothra, living in the city, state and country named (a citizen of it); then submitted. */
    private static void stepTwo(RegistrationActivity reg, String country, String state, String city) throws Exception {
        // Reads whatever fragment reg_page_frame holds, so this must run only while page 2 is
        // shown.
        RegistrationSecondBinding b = ((RegistrationSecondfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).regtwobinnd;
        later();
        choose(b.regMaritalStatus, "Never Married");
        later();
        b.regEtCaste.performClick();
        pick(reg, "Iyer");
        // The gothram field appears only after a caste is picked, so waitFor polls until it is
        // shown.
        assertTrue(StartApp.waitFor(() -> { later(); return b.regEtGothram.isShown(); }));
        b.regEtGothram.performClick();
        pick(reg, "Gothra One");
        // The dosham question is answered only when it is visible.
        if (b.regEtHavDosham.isShown()) choose(b.regEtHavDosham, "No");
        b.locationdet.regEtCountry.performClick();
        pick(reg, country);
        later();
        if (!b.locationdet.regEtState.isShown() || AppState.getInstance().loadType != 8) b.locationdet.regEtState.performClick();
        pick(reg, state);
        later();
        // the state's cities come from the backend
        pick(reg, city);
        later();
        // Citizenship and residence status are filled only when shown, using the same country and
        // "Citizen".
        if (b.locationdet.regEtCitizen.isShown()) {
            b.locationdet.regEtCitizen.performClick();
            pick(reg, country);
            choose(b.locationdet.regResiStat, "Citizen");
        }
        b.regSubmitTwo.performClick();
        // Submitting is asynchronous; the step is done once the page index reaches 3.
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 3; }));
    }

    @Test
    public void aMemberInKeralaIsStoredWithTheCountryStateCityOccupationIncomeHeightAndAboutMeChosen() throws Exception {
        // The two-argument form uses the default dialling code and mother tongue.
        RegistrationActivity reg = RegistrationTest.stepOne("meera@example.org", "9447012345");
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 2; }));
        stepTwo(reg, "India", "Kerala", "Kochi");
        // 5 ft 3 in, a software professional (a frequent occupation), 1200000 a year, caring, travel
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 4; }));
        JsonObject member = backend.store.memberByLogin("meera@example.org");
        assertEquals("India", Store.text(member, "COUNTRYVAL"));
        assertEquals(5, member.get("STATE").getAsInt());
        assertEquals("Kerala", member.get("STATEVAL").getAsString());
        assertEquals("Kochi", member.get("CITYVAL").getAsString());
        assertEquals(7, member.get("OCCUPATIONID").getAsInt());
        assertEquals("Software Professional", member.get("OCCUPATION").getAsString());
        // an Indian member's income is in rupees (INR, the country's currency), picked from the list of ranges
        assertEquals(98, member.get("INCOMECURRENCY").getAsInt());
        assertEquals("Rs.10 - 15 Lakh", member.get("ANNUALINCOME").getAsString());
        assertEquals(1, member.get("FAMILYSTATUS").getAsInt());
        // 5 ft 3 in is 63 in, and 63 x 2.54 = 160.02, stored as 160 cm.
        assertEquals(160, member.get("HEIGHT").getAsInt());
        String about = member.get("ABOUTME").getAsString();
        assertTrue(about, about.contains("Describe yourself caring.") && about.contains("Your hobbies travel."));
    }

    @Test
    public void aMemberWhoseMotherTongueIsEnglishPassesStepOne() throws Exception {
        // The extra arguments give a "+91" dialling code and English as the mother tongue.
        RegistrationActivity reg = RegistrationTest.stepOne("meera.en@example.org", "9447012346", "+91", "English");
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 2; }));
        // The mother tongue is stored as a numeric id, not as the name picked.
        assertEquals(18, backend.store.memberByLogin("meera.en@example.org").get("MOTHERTONGUE").getAsInt());
    }

    @Test
    public void aMemberInTheUnitedStatesGetsThePinAtTheirDiallingCodeAndAddsAPhotoRightAfterIt() throws Exception {
        // A "+1" dialling code, which reappears in the PIN message.
        RegistrationActivity reg = RegistrationTest.stepOne("meera.us@example.org", "4155550199", "+1");
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 2; }));
        stepTwo(reg, "United States", "Texas", "Austin");
        // Taken before stepThree, because after submission the frame holds the verify fragment
        // instead.
        RegistrationThirdfrag third = (RegistrationThirdfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        RegistrationTest.stepThree(reg);
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 4; }));
        JsonObject member = backend.store.memberByLogin("meera.us@example.org");
        // 95000 typed in US dollars: a twelfth of it shown a month
        assertEquals("(USD 7,916 per month)", third.regthirdbind.currencyConvert.getText().toString());
        assertEquals(222, member.get("INCOMECURRENCY").getAsInt());
        // A typed amount is stored as the number plus the currency code, unlike the Indian range
        // label.
        assertEquals("95000 USD", member.get("ANNUALINCOME").getAsString());
        RegistrationVerifyfrag verify = (RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        // The PIN message is filled in asynchronously, so the test waits until it has text.
        assertTrue(StartApp.waitFor(() -> verify.binding.confmmsg.length() > 0));
        assertEquals("A PIN has been sent to +1 4155550199.", verify.binding.confmmsg.getText().toString());

        // Drains earlier intents so that waitForStart sees only what the verification starts.
        while (shadowOf(reg).getNextStartedActivity() != null) {
            // what the steps started before (the phone-number hint)
        }
        // The PIN the server generated is read back from the store and typed in.
        verify.binding.mobilePinno.setText(member.get("MOBILEPIN").getAsString());
        verify.binding.mobileVerify.performClick();
        Intent photo = StartApp.waitForStart(reg);
        assertEquals(AddPhotoAfterRegistration.class.getName(), photo.getComponent().getClassName());
        // a picture on the phone, picked in the after-registration screen's strip, then chosen and uploaded
        MediaRows.install(new String[]{PhotoTestSupport.picture(dir.getRoot(), "me.jpg", 60, 80).getPath(), "Camera"});
        AddPhotoAfterRegistration add = Robolectric.buildActivity(AddPhotoAfterRegistration.class, photo).setup().get();
        RecyclerView strip = add.findViewById(R.id.photo_recycler_view);
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 200);
        // RecyclerView children exist only after the measure and layout above; index 0 is the
        // installed picture.
        strip.getChildAt(0).findViewById(R.id.imgQueue).performClick();
        add.findViewById(R.id.upload_selected_pic).performClick();
        ChooseProfilePicture choose = Robolectric.buildActivity(ChooseProfilePicture.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // With one picture picked, a single menu tap is enough for the upload to reach the store.
        shadowOf(choose).clickMenuItem(R.id.gallery_upload);
        // member is the store's object fetched earlier, and its PHOTOS array grows as the upload
        // lands.
        assertTrue(StartApp.waitFor(() -> { later(); return member.getAsJsonArray("PHOTOS").size() == 1; }));
    }
}
