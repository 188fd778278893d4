package com.seldenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.databinding.ActivityNotificationSettingsBinding;
import com.seldenor.editprof.EducationFilterActivity;
import com.seldenor.editprof.contactfilter;
import com.seldenor.home.ChangePasswordActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * The settings list and the notification settings lie on Robolectric's default screen or
 * in a scroller on it. The contact filter's education row and the change-password
 * screen's close show their word or image. On a phone of 360 x 740 dp the membership
 * details' know-more of the add-on shows an image.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensReachTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        backend.stop();
        ApiClient.reset();
    }

    /** The member's settings, as the left menu's row opens them. */
    private SettingsFragment settings(String matriId, String password) throws Exception {
        backend = StartApp.startBackend();
        HomeScreen home = StartApp.login(matriId, password);
        home.onLeftMenuSelected(R.string.lp_lgout);
        return SettingsTest.next(home, SettingsFragment.class);
    }

    @Test
    public void theNotificationRowsScrollIntoView() throws Exception {
        SettingsFragment settings = settings("M100001", "rose123");
        shadowOf(Looper.getMainLooper()).idle();
        // the membership panel shows only when asked for: no empty tap on the settings list
        View panel = settings.findViewById(R.id.linear_layout_payment);
        assertTrue(!panel.isShown() || StartApp.unreachable(panel) == null);
        settings.findViewById(R.id.notification_head).performClick();
        NotificationSettings screen = SettingsTest.next(settings, NotificationSettings.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityNotificationSettingsBinding rows = screen.notificationBinding;
        assertTrue(StartApp.waitFor(() -> rows.notificaionScroll.getVisibility() == View.VISIBLE));
        StartApp.assertReachable(rows.chatViewnoti, rows.proViewnoti, rows.matches, rows.newmatchesnoti, rows.d10noti,
                rows.activitybase, rows.activitybasesub, rows.toggleButtonActivitybase, rows.otheralerts, screen.selectAll);
    }

    @Test
    public void theContactFiltersEducationRowShowsAndOpensItsPicker() throws Exception {
        // the row holds its text
        SettingsFragment settings = settings("M200002", "pine456");
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = SettingsTest.next(settings, AdvancedSettings.class);
        advanced.findViewById(R.id.settings_contact_filter).performClick();
        contactfilter filter = SettingsTest.next(advanced, contactfilter.class);
        assertTrue(StartApp.waitFor(() -> filter.actionDone.isShown()));
        StartApp.assertTappable(filter.rlEducationFilter);
        filter.rlEducationFilter.performClick();
        assertEquals(EducationFilterActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordShowsItsClose() throws Exception {
        // the close image
        SettingsFragment settings = settings("M100001", "rose123");
        settings.findViewById(R.id.Account).performClick();
        settings.findViewById(R.id.settings_changepassword).performClick();
        ChangePasswordActivity screen = SettingsTest.next(settings, ChangePasswordActivity.class);
        StartApp.assertTappable(screen.mBinding.closeBtn);
        screen.mBinding.closeBtn.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theAddOnsKnowMoreShowsAndOpensItsDetails() throws Exception {
        // the know-more under the add-on's price was a blank square
        SettingsFragment settings = settings("M100001", "rose123");
        settings.findViewById(R.id.Account).performClick();
        settings.MemberShip_details.performClick();
        assertTrue(StartApp.waitFor(() -> settings.ph_upgrade.isShown()));
        View knowMore = settings.findViewById(R.id.know_more_ph);
        StartApp.assertTappable(knowMore, settings.findViewById(R.id.profile_highlight_upgrade_button));
        knowMore.performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
