/*
 * Drives the settings screens under Robolectric against a BackendServer that setUp starts and a
 * member, M100001, logged in before each test, then checks what each screen shows, which activity
 * it starts with which extras, and what the member record in backend.store holds afterward. Each
 * test reaches its screen by tapping a row and building the started activity through next, which
 * asserts the started class and is also called from SettingsScreensReachTest. Backend effects
 * appear after the tap, so checks on the store poll through StartApp.waitFor, and the main looper
 * is advanced a second where screens post delayed work. Dialogs, toasts and notifications are read
 * from Robolectric shadows.
 */
package com.seldenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.seldenor.AppState;
import com.seldenor.PhonePermissionStepsActivity;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.ChangePasswordActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.login.SplashScreen;
import com.seldenor.notification.FirebaseInstantMessagingService;
import com.seldenor.util.CommonTabPagerAdapter;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.view.privacy.PrivacyTabFragment;
import com.seldenor.view.whatsapp.WhatsappNotification;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.prefs.PreferenceStore;
import backend.BackendServer;

import static backend.Store.number;
import static backend.Store.text;

/**
 * Settings from the left menu's settings row, and WhatsApp alerts from
 * their push, logged in, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started in setUp and stopped in tearDown; tests seed and read member records through its
     * store.
     */
    private BackendServer backend;
    /**
     * The HomeScreen of the login in setUp; settings() starts from it and the delete test reads
     * the SplashScreen start from it.
     */
    private HomeScreen home;

    /**
     * Runs before every test, so each test starts its own server and logs in again before touching
     * any screen.
     */
    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        home = StartApp.login("M100001", "rose123");
    }

    /**
     * Runs even when the test fails, so the server started in setUp is always stopped.
     */
    @After
    public void tearDown() {
        backend.stop();
    }

    /** The screen the activity started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The shadow hands back a recorded start intent and drops it; with none recorded it
        // returns null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes the failure message show the expected and the actual screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent gives the new screen the extras its caller put in; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private SettingsFragment settings() {
        // Selecting this left menu item makes HomeScreen start SettingsFragment, an activity here,
        // which next then builds.
        home.onLeftMenuSelected(R.string.lp_lgout);
        return next(home, SettingsFragment.class);
    }

    @Test
    public void settingsShowsTheMembershipAndItsAddOnAndKeepsTheViewType() throws Exception {
        SettingsFragment settings = settings();
        // The grid tap has two effects, both checked: the stored viewtype preference and the
        // in-memory AppState flag.
        settings.findViewById(R.id.checked_grid).performClick();
        assertTrue((boolean) new PreferenceStore().get("viewtype", false));
        assertTrue(AppState.getInstance().listGridViewType);

        // Account opens the account section; the membership row must be visible there before it is
        // tapped.
        settings.findViewById(R.id.Account).performClick();
        assertEquals(View.VISIBLE, settings.MemberShip_details.getVisibility());
        settings.MemberShip_details.performClick();
        // The panel shows first and the table is filled later, so the text is waited for
        // separately.
        assertTrue(StartApp.waitFor(() -> settings.MEM_DETAILS.getVisibility() == View.VISIBLE));
        assertTrue(StartApp.waitFor(() -> texts(settings.findViewById(R.id.table_Myaccount)).contains("Paid")));
        // texts joins every TextView's text with newlines, so contains finds a label anywhere in
        // the table.
        assertTrue(texts(settings.findViewById(R.id.table_Myaccount)).contains("M100001"));

        // the add-on on offer is bought through the payment options
        assertEquals(View.VISIBLE, settings.ph_upgrade.getVisibility());
        settings.findViewById(R.id.profile_highlight_upgrade_button).performClick();
        Intent pay = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.seldenor.upgrade.PaymentOptions.class.getName(), pay.getComponent().getClassName());
        // A missing PKGID extra reads as the default 0 and fails the check.
        assertEquals(101, pay.getIntExtra("PKGID", 0));
        assertEquals("Profile Highlighter", pay.getStringExtra("PCKGNAME"));
    }

    @Test
    public void accountOffersThePendingUpdateAndADeletedProfileEndsTheSession() throws Exception {
        // Set before settings() so the account section already sees the flag when it is built.
        new PreferenceStore().put("UPGRADE", true);
        SettingsFragment settings = settings();
        settings.findViewById(R.id.Account).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.update_layout).getVisibility());
        settings.findViewById(R.id.Updateaction).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getData().toString().startsWith("market://details?id="));

        settings.findViewById(R.id.settings_delete).performClick();
        Intent delete = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.seldenor.WebViewActivity.class.getName(), delete.getComponent().getClassName());
        assertEquals(1235, delete.getIntExtra("WebViewTymlivepe", 0));
        // the delete page answers 1235 once the profile is deleted
        shadowOf(settings).receiveResult(delete, 1235, null);
        // The SplashScreen start is looked for on home, not on the settings screen that got the
        // result.
        assertEquals(SplashScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Notification settings with the saved settings shown, chat alerts saved off. */
    private NotificationSettings notificationsWithChatOff() throws Exception {
        SettingsFragment settings = settings();
        settings.findViewById(R.id.notification_head).performClick();
        NotificationSettings screen = next(settings, NotificationSettings.class);
        // Written after the screen starts but before the one-second idle, so the delayed fetch
        // reads chat alerts as 0.
        backend.store.member("M100001").addProperty("NOTIFY_CHATS", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The scroller shows only once the fetched settings have been applied.
        assertTrue(StartApp.waitFor(() -> screen.notificationBinding.notificaionScroll.getVisibility() == View.VISIBLE));
        return screen;
    }

    @Test
    public void notificationSettingsSaveASwitchTheReconsideredAlertAndTheClubbedInterestAlerts() throws Exception {
        // the saved settings are fetched (500 ms later) and shown; a switch is saved (500 ms later)
        NotificationSettings screen = notificationsWithChatOff();
        assertFalse(screen.notificationBinding.toggleButtonChat.isChecked());
        screen.notificationBinding.toggleButtonChat.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same save also leaves NOTIFY_PM at 1.
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "NOTIFY_CHATS") == 1));
        assertEquals(1, number(backend.store.member("M100001"), "NOTIFY_PM"));

        // turning off daily recommendations asks to reconsider; enable turns it on again
        screen.notificationBinding.toggleButtonD10.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "NOTIFY_DAILYRECOMMENDATIONS") == 0));
        // The reconsider dialog is the latest shown; its enable button rechecks the switch, and a
        // second save sets the value back to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.enable).performClick();
        assertTrue(screen.notificationBinding.toggleButtonD10.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "NOTIFY_DAILYRECOMMENDATIONS") == 1));

        screen.notificationBinding.morealerts.performClick();
        // More alerts is a separate screen started from the notification settings.
        EnableMoreAlerts alerts = next(screen, EnableMoreAlerts.class);
        alerts.mBinding.EIClub.performClick();
        // EIClub stores 2; chat staying 1 shows this save keeps the earlier chat switch.
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "NOTIFY_EI") == 2));
        assertEquals(1, number(backend.store.member("M100001"), "NOTIFY_CHATS"));
    }

    @Test
    public void selectAllStillTurnsAllOnAfterAReconsideredAlertWhileChatIsOff() throws Exception {
        NotificationSettings screen = notificationsWithChatOff();
        // Chat is still off from the record here, so selectAll must turn on a switch the dialog
        // left off.
        screen.notificationBinding.toggleButtonD10.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.enable).performClick();
        screen.selectAll.performClick();
        assertTrue(screen.notificationBinding.toggleButtonChat.isChecked());
    }

    @Test
    public void leavingRightAfterTurningOffAnAlertSavesItWithoutTheDialog() throws Exception {
        NotificationSettings screen = notificationsWithChatOff();
        // Counting first lets the final check see whether this tap added a dialog, whatever was
        // shown before.
        int shown = ShadowDialog.getShownDialogs().size();
        screen.notificationBinding.toggleButtonD10.performClick();
        // Back comes before the one-second idle, so the delayed save runs while the screen is
        // leaving.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "NOTIFY_DAILYRECOMMENDATIONS") == 0));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void callPreferencesFromAdvancedSettingsSaveTheChoice() throws Exception {
        SettingsFragment settings = settings();
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = next(settings, AdvancedSettings.class);
        advanced.findViewById(R.id.settings_call_preferences).performClick();
        SettingsCallPreferences prefs = next(advanced, SettingsCallPreferences.class);
        // Waits until a view with id 1, the first option, exists before tapping it.
        assertTrue(StartApp.waitFor(() -> prefs.findViewById(1) != null));
        prefs.findViewById(1).performClick();
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "DONTCALL") == 1));
        // the stand-in stores the choice before the app reads its reply
        StartApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Successfully updated!", ShadowToast.getTextOfLatestToast());
    }

    /** Settings, privacy: the phone tab with its options shown; the row of the given option tapped. */
    private PrivacyTab privacyPhoneOption(String option) throws Exception {
        SettingsFragment settings = settings();
        settings.findViewById(R.id.settings_privacy).performClick();
        PrivacyTab privacy = next(settings, PrivacyTab.class);
        // Item 0 of the pager's adapter is the phone tab; both casts assume the adapter and
        // fragment classes.
        PrivacyTabFragment phone = (PrivacyTabFragment) ((CommonTabPagerAdapter) privacy.viewpager.getAdapter()).getItem(0);
        // Rows are added only after the privacy options arrive, so an empty list means not loaded
        // yet.
        assertTrue(StartApp.waitFor(() -> phone.mBinding.llMyPrivacy.getChildCount() > 0));
        for (int i = 0; i < phone.mBinding.llMyPrivacy.getChildCount(); i++) {
            View row = phone.mBinding.llMyPrivacy.getChildAt(i);
            // String.valueOf turns a missing tag into "null", so untagged rows never match; every
            // matching row is tapped, not only the first.
            if (option.equals(String.valueOf(row.findViewById(R.id.tvPrivacyTitle).getTag()))) {
                row.performClick();
            }
        }
        // Returned so callers can reach the phone tab again through the pager.
        return privacy;
    }

    @Test
    public void privacyTabSavesThePhoneOptionTapped() throws Exception {
        privacyPhoneOption("2");
        assertTrue(StartApp.waitFor(() -> number(backend.store.member("M100001"), "PRIVACY_PHONE") == 2));
    }

    @Test
    public void thePhoneOptionSavedLeavesThePhotosProtectionAsItWas() throws Exception {
        // Read before the save so the value from login can be compared after it.
        Object protectedAtLogin = new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null);
        privacyPhoneOption("2");
        // Waiting for the confirmation toast means the save's reply has been handled before the
        // preference is compared.
        assertTrue(StartApp.waitFor(() -> "Your privacy setting has been saved.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(protectedAtLogin, new PreferenceStore("RememberPassword").get("Mem_Photo_protected", null));
    }

    @Test
    public void callsThroughTheAppOnAnOppoPhoneShowItsPermissionSteps() throws Exception {
        // Kept so the finally block restores it and later tests see the real manufacturer.
        String manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "OPPO");
        try {
            // The WebRTC flag and two registered devices are set before option 5 is chosen.
            new PreferenceStore().put(Constants.WEBRTC_FLAG, "1");
            backend.store.member("M100001").addProperty("DEVICES", "[{\"DEVICEID\":\"1\",\"DEVICENAMENAME\":\"Phone A\",\"APPTYPE\":\"1\",\"SELECTED\":\"0\",\"REGID\":\"a\"},"
                    + "{\"DEVICEID\":\"2\",\"DEVICENAMENAME\":\"Phone B\",\"APPTYPE\":\"1\",\"SELECTED\":\"0\",\"REGID\":\"b\"}]");
            PrivacyTab privacy = privacyPhoneOption("5");
            PrivacyTabFragment phone = (PrivacyTabFragment) ((CommonTabPagerAdapter) privacy.viewpager.getAdapter()).getItem(0);
            // Know more shows only after option 5 has been chosen on this setup.
            assertTrue(StartApp.waitFor(() -> phone.mBinding.knowMore.getVisibility() == View.VISIBLE));
            phone.mBinding.knowMore.performClick();
            PhonePermissionStepsActivity steps = next(privacy, PhonePermissionStepsActivity.class);
            // Compares against the string resource so the check follows the resource text.
            assertEquals(steps.getString(R.string.oppo_no1), steps.mBinding.powerNo1Txt.getText().toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    @Test
    public void changePasswordNeedsTheTextedCodeAndTwoEqualPasswords() throws Exception {
        SettingsFragment settings = settings();
        settings.findViewById(R.id.Account).performClick();
        settings.findViewById(R.id.settings_changepassword).performClick();
        ChangePasswordActivity activity = next(settings, ChangePasswordActivity.class);
        assertTrue(StartApp.waitFor(() -> activity.mBinding.otpTextContent.getText().toString().contains("code has been sent")));
        // The code is taken from the member record, where the server kept what it sent.
        String otp = text(backend.store.member("M100001"), "CHANGEPASSWORDOTP");

        // Tapping with no code entered must show the enter-code error.
        activity.mBinding.changepassAction.performClick();
        assertEquals(activity.getString(R.string.change_password_enter_otp), activity.mBinding.otpTxtInputLayout.getError());

        activity.mBinding.layoutOtpTxt.setText(otp);
        activity.mBinding.newpasswordTxt.setText("tulip&789"); // an '&' stays within the value sent
        activity.mBinding.confirmpasswordTxt.setText("tulip78");
        activity.mBinding.changepassAction.performClick();
        assertEquals(activity.getString(R.string.change_password_mismatch), activity.mBinding.confirmPasswordInputLay.getError());
        // After the mismatch the stored password is still the login password.
        assertEquals("rose123", text(backend.store.member("M100001"), "PASSWORD"));

        activity.mBinding.confirmpasswordTxt.setText("tulip&789");
        activity.mBinding.changepassAction.performClick();
        assertTrue(StartApp.waitFor(activity::isFinishing));
        // The stored password keeps the '&', so the value arrived whole.
        assertEquals("tulip&789", text(backend.store.member("M100001"), "PASSWORD"));
    }

    @Test
    public void aWhatsappPushOffersTheOptInOnAnotherNumberAfterItsPin() throws Exception {
        // The push service is built and handed a data message carrying a JSON payload for this
        // member.
        Robolectric.setupService(FirebaseInstantMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("payload", "{\"messagetype\":86,\"receiverid\":\"M100001\",\"message\":\"Get alerts on WhatsApp\"}").build());
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent is what the notification would start; HomeScreen built with it then
        // starts WhatsappNotification.
        Intent landing = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        HomeScreen pushed = Robolectric.buildActivity(HomeScreen.class, landing).setup().get();
        WhatsappNotification activity = next(pushed, WhatsappNotification.class);
        StartApp.assertTappable(activity.mBinding.whatsappCloseicon); // the close image

        // Choosing another number makes the number field required.
        activity.mBinding.useOtherNoText.performClick();
        activity.mBinding.getNotifyText.performClick();
        // A send with the field empty must show the enter-number error.
        assertEquals(activity.getString(R.string.whatsapp_enter_number), activity.mBinding.whatsappNoInputLay.getError());
        activity.mBinding.whatsappNoTxt.setText("9876501234");
        activity.mBinding.getNotifyText.performClick();
        // The PIN field shows only after the number has been sent.
        assertTrue(StartApp.waitFor(() -> activity.mBinding.otpLayout.getVisibility() == View.VISIBLE));
        // The PIN is read from the member record, where the server kept it.
        activity.mBinding.whatsappOtpTxt.setText(text(backend.store.member("M100001"), "WHATSAPPPIN"));
        activity.mBinding.getNotifyText.performClick();
        assertTrue(StartApp.waitFor(activity::isFinishing));
        assertEquals("9876501234", text(backend.store.member("M100001"), "WHATSAPPNO"));
        assertEquals(1, number(backend.store.member("M100001"), "WHATSAPPALERTS"));
    }

    /**
     * A TextView gives its text plus a newline, a ViewGroup its children's texts in order, any
     * other view an empty string; a table whose rows hold "Paid" and "M100001" gives
     * "Paid\nM100001\n".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
