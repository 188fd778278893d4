package com.seldenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.ChangePasswordActivity;
import com.seldenor.login.SplashScreen;
import com.seldenor.view.whatsapp.WhatsappNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static backend.Store.number;
import static backend.Store.text;

/** Settings (jobs 13.2, 13.6, 13.7): more alerts and change password, logged in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.usernameTxt.setText("M100001");
        splash.passwordTxt.setText("rose123");
        splash.loginBtn.performClick();
        assertNotNull(StartApp.waitForStart(splash));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void changePasswordNeedsTheTextedCodeAndTwoEqualPasswords() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue(StartApp.waitFor(() -> activity.mBinding.otpTextContent.getText().toString().contains("code has been sent")));
        String otp = text(backend.store.member("M100001"), "CHANGEPASSWORDOTP");

        activity.mBinding.changepassAction.performClick();
        assertEquals(activity.getString(R.string.change_password_enter_otp), activity.mBinding.otpTxtInputLayout.getError());

        activity.mBinding.layoutOtpTxt.setText(otp);
        activity.mBinding.newpasswordTxt.setText("tulip789");
        activity.mBinding.confirmpasswordTxt.setText("tulip78");
        activity.mBinding.changepassAction.performClick();
        assertEquals(activity.getString(R.string.change_password_mismatch), activity.mBinding.confirmPasswordInputLay.getError());
        assertEquals("rose123", text(backend.store.member("M100001"), "PASSWORD"));

        activity.mBinding.confirmpasswordTxt.setText("tulip789");
        activity.mBinding.changepassAction.performClick();
        assertTrue(StartApp.waitFor(activity::isFinishing));
        assertEquals("tulip789", text(backend.store.member("M100001"), "PASSWORD"));
    }

    @Test
    public void clubbedInterestAlertsAreSavedWithTheOtherSettings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnableMoreAlerts.class);
        intent.putExtra("EINOTIFY", "1");
        intent.putExtra("PMNOTIFY", "1");
        EnableMoreAlerts activity = Robolectric.buildActivity(EnableMoreAlerts.class, intent).setup().get();
        activity.mBinding.EIClub.performClick();
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "NOTIFY_EI") == 2));
        assertEquals(1, number(backend.store.member("M100001"), "NOTIFY_PM"));
        assertEquals(1, number(backend.store.member("M100001"), "NOTIFY_CHATS"));
    }

    @Test
    public void whatsappAlertsOnAnotherNumberAfterItsPin() throws Exception {
        WhatsappNotification activity = Robolectric.buildActivity(WhatsappNotification.class).setup().get();
        activity.mBinding.useOtherNoText.performClick();
        activity.mBinding.getNotifyText.performClick();
        assertEquals(activity.getString(R.string.whatsapp_enter_number), activity.mBinding.whatsappNoInputLay.getError());

        activity.mBinding.whatsappNoTxt.setText("9876501234");
        activity.mBinding.getNotifyText.performClick();
        assertTrue(StartApp.waitFor(() -> activity.mBinding.otpLayout.getVisibility() == View.VISIBLE));
        activity.mBinding.whatsappOtpTxt.setText(text(backend.store.member("M100001"), "WHATSAPPPIN"));
        activity.mBinding.getNotifyText.performClick();
        assertTrue(StartApp.waitFor(activity::isFinishing));
        assertEquals("9876501234", text(backend.store.member("M100001"), "WHATSAPPNO"));
        assertEquals(1, number(backend.store.member("M100001"), "WHATSAPPALERTS"));
    }
}
