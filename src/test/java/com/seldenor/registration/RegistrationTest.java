package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.databinding.RegistrationFirstBinding;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.MobileVerificationPopup;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.login.SplashScreen;
import com.seldenor.databinding.RegistrationSecondBinding;
import com.seldenor.databinding.RegistrationThirdBinding;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.OnBoardingAlarmReceiver;
import com.seldenor.photo.AddPhotoAfterRegistration;
import com.seldenor.quicktour.DemoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;

import java.time.Duration;

import backend.BackendServer;

/** Registration: the steps from the register link to the new member's partner preferences. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        // a visitor registers: no member left logged in by an earlier test (the about-me text is asked for that member's id)
        AppState.getInstance().ClearAllValues();
        // nor a profile-for choice kept from an earlier test's registration (step 1 shows it when it opens)
        app.state.ByWhomConstants.profileFor = null;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs what the steps post with a delay (their calls start 500 ms after a tap). */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the first choosable row of the drawer's picker. */
    static void pickFirst(RegistrationActivity reg) throws Exception {
        pick(reg, null);
    }

    /** Taps the row with this text in the drawer's single-choice picker. */
    static void pick(RegistrationActivity reg, String text) throws Exception {
        int[] row = {-1};
        StartApp.waitFor(() -> {
            ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
            if (reg.getSupportFragmentManager().findFragmentById(R.id.reg_right_menu_frame) == null || adapter == null) return false;
            for (int i = 0; i < adapter.values.size(); i++) {
                int key = adapter.values.get(i).getKey();
                if (text == null ? key > 0 && key != 505050 : adapter.values.get(i).getValue().contains(text)) {
                    row[0] = i;
                    return true;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return false;
        });
        if (row[0] < 0) throw new AssertionError("no row " + text);
        ((RegSearchSelectList) reg.getSupportFragmentManager().findFragmentById(R.id.reg_right_menu_frame)).onitemclick(row[0]);
    }

    /** Taps the spinner's row with this text, as a member would (a hint row cannot be tapped). */
    static void choose(Spinner spinner, String text) {
        ArrayAdapter<?> rows = (ArrayAdapter<?>) spinner.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (text.contentEquals((CharSequence) rows.getItem(i))) {
                assertTrue(text + " cannot be tapped", rows.isEnabled(i));
                spinner.setSelection(i);
                later();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A visitor taps the login screen's register link. */
    static RegistrationActivity register() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.registerLink.performClick();
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(RegistrationActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Step 1 filled in as a member would, then submitted. */
    public static RegistrationActivity stepOne(String email, String mobile) throws Exception {
        return stepOne(email, mobile, "+91");
    }

    /** Step 1 with the mobile's country code picked by its row's text. */
    static RegistrationActivity stepOne(String email, String mobile, String code) throws Exception {
        return stepOne(email, mobile, code, "Tamil");
    }

    /** Step 1 with the mobile's country code and the mother tongue picked by their rows' text. */
    static RegistrationActivity stepOne(String email, String mobile, String code, String tongue) throws Exception {
        return stepOne(email, mobile, code, tongue, "Daughter");
    }

    /** Step 1 for the profile named ("Daughter", "Myself"...), a woman's. */
    static RegistrationActivity stepOne(String email, String mobile, String code, String tongue, String profileFor) throws Exception {
        RegistrationActivity reg = register();
        RegistrationFirstfrag first = (RegistrationFirstfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        RegistrationFirstBinding b = first.regonebinding;
        b.regEtProfilefor.performClick();
        pick(reg, profileFor);
        b.regEtName.setText("Meera Nair");
        b.regGenderFemale.performClick();
        b.regEtDob.performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1998, 4, 12);
        dob.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        b.regEtReligion.performClick();
        pick(reg, "Hindu");
        b.regEtMtongue.performClick();
        pick(reg, tongue);
        b.regEtCcode.performClick();
        pick(reg, code);
        b.regEtMobileno.setText(mobile);
        b.regEtEmail.setText(email);
        b.regEtPassword.setText("meera123");
        b.regSubmitOne.performClick();
        later();
        return reg;
    }

    /** Step 2: never married, caste, no dosham, living in Chennai, India; then submitted. */
    public static void stepTwo(RegistrationActivity reg) throws Exception {
        RegistrationSecondfrag second = (RegistrationSecondfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        RegistrationSecondBinding b = second.regtwobinnd;
        later();
        // submitted with nothing chosen: the first field's message
        b.regSubmitTwo.performClick();
        assertEquals(reg.getString(R.string.marital_status_msg), b.errMaritalTxt.getText().toString());
        choose(b.regMaritalStatus, "Never Married");
        later();
        b.regEtCaste.performClick();
        pick(reg, "Iyer");
        // the caste's sub-castes and gothras come from the backend
        assertTrue(StartApp.waitFor(() -> { later(); return b.regEtGothram.isShown(); }));
        if (b.regSubCasteFreeTxt.isShown()) b.regSubCasteFreeTxt.setText("Vadama");
        b.regEtGothram.performClick();
        pick(reg, "Gothra One");
        if (b.regEtHavDosham.isShown()) choose(b.regEtHavDosham, "No");
        b.locationdet.regEtCountry.performClick();
        pick(reg, "India");
        later();
        if (!b.locationdet.regEtState.isShown() || AppState.getInstance().loadType != 8) b.locationdet.regEtState.performClick();
        pick(reg, "Tamil Nadu");
        later();
        pick(reg, "Chennai");
        later();
        b.regSubmitTwo.performClick();
        later();
    }

    /** A visitor registers through steps 1 and 2: step 3 shows. */
    static RegistrationActivity atStepThree(String email, String mobile) throws Exception {
        RegistrationActivity reg = stepOne(email, mobile);
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 2; }));
        stepTwo(reg);
        assertTrue(StartApp.waitFor(() -> { later(); return reg.currentPage == 3; }));
        return reg;
    }

    /** Step 3: height, education, occupation, family, about me; then submitted. */
    public static void stepThree(RegistrationActivity reg) throws Exception {
        RegistrationThirdfrag third = (RegistrationThirdfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        RegistrationThirdBinding b = third.regthirdbind;
        NeedHelpReg help = needHelp(reg);
        Intent in = help.getIntent();
        help.EditAboutme.setText("I am a cheerful person who loves music and time with my family and friends.");
        help.describe1.performClick();
        help.hobbinterest2.performClick();
        help.actionDone.performClick();
        shadowOf(reg).receiveResult(in, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
        String about = third.regcontent.MemDescription.get();
        assertTrue(about, about.startsWith("I am a cheerful") && about.toLowerCase().contains("caring") && about.toLowerCase().contains("travel"));
        assertEquals(about, b.regEtAboutme.getText().toString());
        // the counter beside it tells how many characters were typed
        assertEquals(about.length() + " characters", b.descriptionCount.getText().toString());
        b.regSubmitThree.performClick();
        later();
    }

    /** Step 3 filled in up to the backend's about-me text, then "need help" tapped: the help screen, its tags shown. */
    static NeedHelpReg needHelp(RegistrationActivity reg) throws Exception {
        RegistrationThirdfrag third = (RegistrationThirdfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        RegistrationThirdBinding b = third.regthirdbind;
        later();
        b.regSubmitThree.performClick();
        assertEquals(reg.getString(R.string.enter_height), b.errHeightTxt.getText().toString());
        b.regEtHeight.performClick();
        pick(reg, "5 ft 3 in");
        b.regPhysicalStatus.setSelection(1);
        b.regEtEducation.performClick();
        pick(reg, "B.E");
        if (b.regEmployedin.isShown()) { b.regEmployedin.performClick(); pickFirst(reg); }
        b.regEtOccupation.performClick();
        pick(reg, "Software");
        // an income in rupees is picked from the list of ranges; in another currency it is typed
        // (the member's currency arrives from the backend after the step opens)
        assertTrue(StartApp.waitFor(() -> { later(); return app.state.ProfileState.userEducation != 0; }));
        if (b.regEtIncomeRI.isShown()) { b.regEtIncomeRI.performClick(); pick(reg, "Rs.10 - 15 Lakh"); } else b.regEtIncome.setText("95000");
        choose(b.regFamilyStat, "Middle class");
        b.regNuclearfam.performClick();
        choose(b.regFamilyVal, "Orthodox");
        // the backend's first about-me text arrives (each choice above asked for one; the last reply sets it),
        // then the member writes their own with "need help": describe-me tags and hobbies added
        okhttp3.Dispatcher calls = app.api.ApiClient.getInstance().getHttpClient().dispatcher();
        assertTrue(StartApp.waitFor(() -> {
            boolean allBack = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
            later();
            return allBack && b.regEtAboutme.getText().toString().startsWith("I am Meera Nair");
        }));
        b.needHelp.performClick();
        NeedHelpReg help = Robolectric.buildActivity(NeedHelpReg.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        assertTrue(StartApp.waitFor(() -> "Caring".contentEquals(help.describe1.getText())));
        return help;
    }

    @Test
    public void registrationStepsCreateAMemberWhoCanLogIn() throws Exception {
        RegistrationActivity reg = stepOne("meera@example.org", "9876543210");
        assertTrue(ShadowToast.getTextOfLatestToast(), StartApp.waitFor(() -> { later(); return reg.currentPage == 2; }));
        JsonObject member = backend.store.memberByLogin("meera@example.org");
        assertNotNull(member);
        assertEquals("Meera Nair", member.get("NAME").getAsString());
        assertEquals("F", member.get("GENDER").getAsString());

        stepTwo(reg);
        StartApp.waitFor(() -> { later(); return reg.currentPage == 3; });
        assertEquals(3, reg.currentPage);
        assertEquals(1, member.get("MARITALSTATUS").getAsInt());

        stepThree(reg);
        StartApp.waitFor(() -> { later(); return reg.currentPage == 4; });
        assertEquals(4, reg.currentPage);
        String matriId = member.get("MATRIID").getAsString();
        assertEquals(matriId, new PreferenceStore("RememberPassword").getString("UserMatriId", ""));
        assertEquals(3, member.get("REGSTEP").getAsInt());
        assertTrue(member.get("ABOUTME").getAsString().toLowerCase().contains("caring"));
        // the reminders to complete the profile are armed (first after a day)
        android.app.AlarmManager alarms = reg.getSystemService(android.app.AlarmManager.class);
        assertEquals(OnBoardingAlarmReceiver.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

        // step 4: the PIN sent to the mobile; nothing typed, then a wrong one, then the right one
        RegistrationVerifyfrag verify = (RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        assertEquals(matriId, verify.binding.memMatriid.getText().toString());
        assertTrue(StartApp.waitFor(() -> member.has("MOBILEPIN")));
        verify.binding.mobileVerify.performClick();
        assertEquals(reg.getString(R.string.reg_verify_enter_pin), verify.binding.mobilePinno.getError().toString());
        String pin = member.get("MOBILEPIN").getAsString();
        verify.binding.mobilePinno.setText(pin.equals("0000") ? "1111" : "0000");
        verify.binding.mobileVerify.performClick();
        assertTrue(StartApp.waitFor(() -> verify.binding.invalidMobilenum.getVisibility() == View.VISIBLE));
        assertEquals("N", member.get("PHONEVERIFIED").getAsString());
        verify.binding.mobilePinno.setText(pin);
        verify.binding.mobileVerify.performClick();
        // the photo step (skipped here; photo tests upload) opens over the partner preferences
        assertEquals(AddPhotoAfterRegistration.class.getName(), StartApp.waitForStart(reg).getComponent().getClassName());
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(Reg_PartnerPreferenceOnboard.class.getName(), next.getComponent().getClassName());
        assertEquals("Y", member.get("PHONEVERIFIED").getAsString());

        // onboarding: the suggested partner preference is loaded, a choice made and saved
        Reg_PartnerPreferenceOnboard pp = Robolectric.buildActivity(Reg_PartnerPreferenceOnboard.class, next).setup().get();
        assertTrue(StartApp.waitFor(() -> { later(); return pp.regAge_pp.getText().toString().contains("34"); }));
        assertEquals("Hindu", pp.regReligion_pp.getText().toString());
        member.getAsJsonObject("PARTNERPREF").addProperty("AGETO", 0);
        pp.reg_btn_complete.performClick();
        Intent after = StartApp.waitForStart(pp);
        // a bride who verified her mobile goes on to the interest suggestions
        assertEquals(BulkEiPromo.class.getName(), after.getComponent().getClassName());
        // the age range shown is the one saved
        assertTrue(StartApp.waitFor(() -> { later(); return member.getAsJsonObject("PARTNERPREF").get("AGETO").getAsInt() == 34; }));

        // the new member logs in with the e-mail and password given in step 1
        new PreferenceStore("RememberPassword").putString("User_Token", "", new int[0]);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("meera@example.org");
        splash.passwordTxt.setText("meera123");
        splash.loginBtn.performClick();
        Intent home = StartApp.waitForStart(splash);
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        assertEquals(matriId, AppState.getInstance().getMemberMatriID());
    }

    @Test
    public void skippingTheMobileCheckAndTheOnboardingLeadsThroughTheTourHome() throws Exception {
        RegistrationActivity reg = atStepThree("nila@example.org", "9876543212");
        stepThree(reg);
        StartApp.waitFor(() -> { later(); return reg.currentPage == 4; });
        ((RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame)).binding.skipnow.performClick();
        assertEquals(AddPhotoAfterRegistration.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        Reg_PartnerPreferenceOnboard pp = Robolectric.buildActivity(Reg_PartnerPreferenceOnboard.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        assertEquals("1", new PreferenceStore().getValue("REG_INCOMPLETE_PPONBOARD", ""));
        // "skip": onboarding no longer pending; one who skipped the check gets the quick tour, then home
        shadowOf(pp).clickMenuItem(R.id.signup_me);
        assertEquals("0", new PreferenceStore().getValue("REG_INCOMPLETE_PPONBOARD", ""));
        DemoView tour = Robolectric.buildActivity(DemoView.class, shadowOf(pp).getNextStartedActivity()).setup().get();
        tour.getWindow().getDecorView().performClick();
        assertEquals(HomeScreen.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePinReadFromTheSmsFillsStepFoursPinField() throws Exception {
        RegistrationActivity reg = atStepThree("tara@example.org", "9876543213");
        stepThree(reg);
        StartApp.waitFor(() -> { later(); return reg.currentPage == 4; });
        JsonObject member = backend.store.memberByLogin("tara@example.org");
        assertTrue(StartApp.waitFor(() -> member.has("MOBILEPIN")));
        // the SMS Retriever (started after step 1) hands the PIN's SMS to the app
        String pin = member.get("MOBILEPIN").getAsString();
        Bundle sms = new Bundle();
        sms.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Greetings from Vivaha.example! Your PIN Number is " + pin + ". FA+9qCX9VSu");
        reg.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(reg.getPackageName()).putExtras(sms));
        RegistrationVerifyfrag verify = (RegistrationVerifyfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        assertTrue(StartApp.waitFor(() -> pin.equals(verify.binding.mobilePinno.getText().toString())));
    }

    @Test
    public void aMobileVerifyPushOpensThePinPopupAfterLogin() throws Exception {
        backend.store.memberByLogin("M100003").addProperty("PHONEVERIFIED", "N");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class).putExtra("MOBILEVERIFY", "MOBILEVERIFY");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, push).setup().get();
        splash.usernameTxt.setText("M100003");
        splash.passwordTxt.setText("fern789");
        splash.loginBtn.performClick();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.waitForStart(splash)).setup().get();
        MobileVerificationPopup popup = Robolectric.buildActivity(MobileVerificationPopup.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.assertTappable(popup.binding.editDone); // the image beside the number
        JsonObject member = backend.store.memberByLogin("M100003");
        assertTrue(StartApp.waitFor(() -> member.has("MOBILEPIN") && popup.verify_visibility.get()));
        popup.binding.mobileVerify.performClick();
        assertEquals(popup.getString(R.string.reg_verify_enter_pin), popup.binding.mobilePinno.getError().toString());
        popup.binding.mobilePinno.setText(member.get("MOBILEPIN").getAsString());
        popup.binding.mobileVerify.performClick();
        assertTrue(StartApp.waitFor(popup::isFinishing));
        assertEquals("Y", member.get("PHONEVERIFIED").getAsString());
    }

    @Test
    public void anEMailAlreadyRegisteredIsRefusedWithItsMessage() throws Exception {
        RegistrationActivity reg = stepOne("asha@example.org", "9876543211");
        assertTrue(StartApp.waitFor(() -> { later(); return ShadowToast.shownToastCount() > 0; }));
        assertEquals(reg.getString(R.string.error301), ShadowToast.getTextOfLatestToast());
        assertEquals(1, reg.currentPage);
        assertEquals(1, backend.store.members.stream().filter(m -> m.get("EMAIL").getAsString().equals("asha@example.org")).count());
    }

    @Test
    public void stepOneWithNothingEnteredShowsTheProfileForErrorAndItsLoginLinkLeadsBack() throws Exception {
        RegistrationActivity reg = register();
        RegistrationFirstfrag first = (RegistrationFirstfrag) reg.getSupportFragmentManager().findFragmentById(R.id.reg_page_frame);
        assertNotNull(first);
        first.regonebinding.regSubmitOne.performClick();
        StartApp.waitFor(() -> first.regonebinding.errbywhomTxt.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, first.regonebinding.errbywhomTxt.getVisibility());
        assertEquals(reg.getString(R.string.errbywhom), first.regonebinding.errbywhomTxt.getText().toString());
        // "already a member? login": registration closes and the login form opens again
        first.regonebinding.loginNew.performClick();
        assertTrue(reg.isFinishing());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, splash.loginForm.getVisibility());
    }
}
