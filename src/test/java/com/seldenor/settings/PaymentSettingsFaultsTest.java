/*
 * Exercises upgrade screens, settings screens, Firebase pushes and the snooze alarm against a
 * locally started backend, starting each time from a real login. Screens are followed by draining
 * the activities a screen started and building the last one of the wanted class, so each step runs
 * the app's own intent. Pushes are fed straight into the messaging service's onMessageReceived;
 * the posted notifications are then read back from the notification manager's shadow and their
 * content intents replayed. setUp also resets the static HomeScreen.tab_selected to 0, so its
 * value does not carry over from an earlier test.
 */
package com.seldenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.seldenor.AlarmReceiver;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.newviewprofile.ViewProfileTest;
import com.seldenor.notification.FirebaseInstantMessagingService;
import com.seldenor.notification.push_in_app;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.util.CommonTabPagerAdapter;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.view.privacy.PrivacyTabFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import backend.BackendServer;

/**
 * The upgrade and settings rows of the left menu and pushes, from the login, against the
 * stand-in: the member's country, the second-request promotion, the till-you-marry price, the
 * profile privacy option, an interest push, web pushes, the snooze, call preferences and the
 * settings screens' layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSettingsFaultsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        HomeScreen.tab_selected = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
        ApiClient.reset();
    }

    /** The activity of that class the screen started last (others it started are skipped). */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Every started intent is taken off the shadow's queue, so later calls on the same screen
        // see only activities started afterwards; when several match, the last one wins.
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        assertNotNull(screen.getSimpleName() + " not started", found);
        return Robolectric.buildActivity(screen, found).setup().get();
    }

    /** The upgrade landing from the home menu's upgrade button, with its packages loaded. */
    private UpgradeMain upgrade(String matriId, String password) throws Exception {
        HomeScreen home = StartApp.login(matriId, password);
        home.drawerHeader.menuUpgradeBtn.performClick();
        UpgradeMain landing = open(home, UpgradeMain.class);
        // The landing is returned only once the package list has at least one row.
        assertTrue(StartApp.waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0));
        return landing;
    }

    private SettingsFragment settings(String matriId, String password) throws Exception {
        HomeScreen home = StartApp.login(matriId, password);
        // The lp_lgout menu entry leads to SettingsFragment, which is then built from the started
        // intent.
        home.onLeftMenuSelected(R.string.lp_lgout);
        return open(home, SettingsFragment.class);
    }

    /**
     * setupService creates the service without starting it. The payload JSON travels under the
     * "payload" data key, and onMessageReceived runs on the test thread.
     */
    private static void push(String payload) {
        Robolectric.setupService(FirebaseInstantMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("payload", payload).build());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void anIndianMemberPicksAStateInTheBranchLocator() throws Exception {
        // location services are off on this phone: the branches of a state picked
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off, so the branch locator has no fix and offers states to
        // choose from.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        UpgradeMain landing = upgrade("M100002", "lotus456");
        // The first package row's pay button leads to the payment options.
        landing.upgrade_pkg_list.getChildAt(0).findViewById(R.id.pkg_row_pay).performClick();
        PaymentOptions options = open(landing, PaymentOptions.class);
        options.findViewById(R.id.upgrade_branch_locat_txt_view_layout).performClick();
        BranchLocator branches = open(options, BranchLocator.class);
        RecyclerView list = branches.findViewById(R.id.card_recycler_view);
        assertTrue(StartApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // the states to pick from (a domestic member's)
        Spinner states = branches.findViewById(R.id.branch_state);
        // More than one entry is required, so a list holding a single item fails.
        assertTrue(states.getAdapter() != null && states.getAdapter().getCount() > 1);
    }

    @Test
    public void tillYouMarryIsPaidAtItsPriceWithOneCurrency() throws Exception {
        UpgradeMain landing = upgrade("M100002", "lotus456");
        landing.upgrade_tab_tum.performClick();
        // Idling applies the tab switch before the subscribe button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        landing.findViewById(R.id.subscribe1).performClick();
        Intent pay = shadowOf(landing).getNextStartedActivity();
        assertEquals("Rs.16500", pay.getStringExtra("WithCurrency"));
    }

    @Test
    public void theSecondDetailRequestOffersTheUpgrade() throws Exception {
        // Divya (free) asked Lakshmi (M100003) for a detail before; now she asks Meera (M100002)
        com.google.gson.JsonObject earlier = new com.google.gson.JsonObject();
        // A type "1" request from M200002 stored on M100003 makes the coming request from M200002
        // her second one.
        earlier.addProperty("FROM", "M200002");
        earlier.addProperty("TYPE", "1");
        com.google.gson.JsonArray requests = new com.google.gson.JsonArray();
        requests.add(earlier);
        backend.store.member("M100003").add("INFOREQUESTS", requests);
        // The static flag is cleared so the promotion is not treated as already shown in this
        // process.
        ViewProfileFragment.req_promo_two_view = false;
        HomeScreen home = StartApp.login("M200002", "pine456");
        home.changeMenu(R.id.action_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SearchResultFragment tab = (SearchResultFragment) home.currentFragment;
        // Waits until the result tab has stopped loading and bound its first card before searching
        // for the target.
        assertTrue(StartApp.waitFor(() -> !tab.loading && tab.listview.findViewHolderForAdapterPosition(0) != null));
        int card = 0;
        // Searches the shared result list for the card of M100002; scrolling to it is needed
        // before its view holder exists.
        while (!"M100002".equals(AppState.getInstance().Basiclist.get(card).MATRIID)) {
            card++;
        }
        final int at = card;
        tab.listview.scrollToPosition(at);
        assertTrue(StartApp.waitFor(() -> tab.listview.findViewHolderForAdapterPosition(at) != null));
        ViewProfileTest.tap(tab.listview.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.SingleProfile));
        ViewProfilePagerActivity pager = open(home, ViewProfilePagerActivity.class);
        // A loadingViewprofileSecs above zero marks the shown profile page as loaded.
        await(() -> ViewProfileTest.shown(pager) != null && ViewProfileTest.shown(pager).loadingViewprofileSecs > 0);
        ViewProfileFragment page = ViewProfileTest.shown(pager);
        ViewProfileTest.tap(find(page.getView(), page.getString(R.string.send_request_vp)));
        // sent once the 4 seconds of its undo bar are over; the promotion follows 2 seconds later
        final Intent[] promo = new Intent[1];
        // Each round drains the pager's started intents and keeps the last one whose PROMO_TYPE is
        // REQUEST2. await's advancing clock covers the 4 s undo bar plus the 2 s delay within its
        // 15 s limit.
        await(() -> {
            for (Intent next; (next = shadowOf(pager).getNextStartedActivity()) != null; ) {
                promo[0] = "REQUEST2".equals(next.getStringExtra("PROMO_TYPE")) ? next : promo[0];
            }
            return promo[0] != null;
        });
    }

    @Test
    public void theProfileOptionForLoggedInMembersIsSaved() throws Exception {
        SettingsFragment settings = settings("M100002", "lotus456");
        settings.findViewById(R.id.settings_privacy).performClick();
        PrivacyTab privacy = open(settings, PrivacyTab.class);
        // Tab 3 holds the profile option; the fragment is fetched from the same adapter item.
        privacy.viewpager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyTabFragment profile = (PrivacyTabFragment) ((CommonTabPagerAdapter) privacy.viewpager.getAdapter()).getItem(3);
        // Once the two options are shown, the second (child 1) is picked and must reach the store
        // as PRIVACY_PROFILE.
        assertTrue(StartApp.waitFor(() -> profile.mBinding.llMyPrivacy.getChildCount() == 2));
        profile.mBinding.llMyPrivacy.getChildAt(1).performClick();
        assertTrue(StartApp.waitFor(() -> backend.store.member("M100002").has("PRIVACY_PROFILE")));
        // The wait's result is ignored; the assertion below fails if no toast came.
        StartApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your privacy setting has been saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterestPushOpensTheSendersProfile() throws Exception {
        StartApp.login("M100002", "lotus456");
        push("{\"messagetype\":1,\"receiverid\":\"M100002\",\"senderid\":\"M200001\",\"sendername\":\"Ravi Shankar\","
                + "\"message\":\"Ravi Shankar has expressed interest in you\"}");
        Notification shown = null;
        // Looks for a notification with the interest text; if more than one matches, the last is
        // kept.
        for (Notification each : shadowOf(notifications()).getAllNotifications()) {
            shown = "Ravi Shankar has expressed interest in you".equals(String.valueOf(shadowOf(each).getContentText())) ? each : shown;
        }
        // The pending intent's saved intent is replayed into HomeScreen, which must start the
        // sender's profile.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, tap).setup().get();
        ViewProfileActivity profile = open(home, ViewProfileActivity.class);
        assertEquals("M200001", ((com.seldenor.newviewprofile.ViewProfileIntentData) profile.getIntent()
                .getBundleExtra("vpdetails").getParcelable("parcelVpData")).MatriId);
    }

    @Test
    public void eachWebPushOpensItsOwnPage() throws Exception {
        StartApp.login("M100002", "lotus456");
        push("{\"messagetype\":8,\"receiverid\":\"M100002\",\"title\":\"Offer\",\"message\":\"One\",\"webURL\":\"https://example.org/one\"}");
        // The 5 ms sleep posts the two pushes at different clock times.
        Thread.sleep(5);
        push("{\"messagetype\":8,\"receiverid\":\"M100002\",\"title\":\"Offer\",\"message\":\"Two\",\"webURL\":\"https://example.org/two\"}");
        // Each notification's page is built from its own content intent, and the URL expected is
        // chosen by the notification's text.
        for (Notification shown : shadowOf(notifications()).getAllNotifications()) {
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            push_in_app page = Robolectric.buildActivity(push_in_app.class, tap).setup().get();
            assertEquals(shadowOf(shown).getContentText().toString().equals("One") ? "https://example.org/one"
                    : "https://example.org/two", shadowOf(page.myWebView).getLastLoadedUrl());
        }
        // Two notifications must remain, so the second push did not replace the first.
        assertEquals(2, shadowOf(notifications()).getAllNotifications().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSnoozedNotificationIsPostedAgainByItsAlarm() throws Exception {
        StartApp.login("M100002", "lotus456");
        Context context = RuntimeEnvironment.getApplication();
        // The receiver gets the notification id 7 and the stored push JSON, and must schedule an
        // alarm that posts it again.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class).putExtra("notification_Id", 7)
                .putExtra("NotificationDetails", "{\"messagetype\":8,\"receiverid\":\"M100002\",\"title\":\"Offer\",\"message\":\"Later\"}"));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's pending intent gives the repost intent; its target is loaded
        // by name and must be a Service.
        Intent repost = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        Class<?> target = Class.forName(repost.getComponent().getClassName());
        assertTrue(target.getName() + " is no service", Service.class.isAssignableFrom(target));
        // create() then startCommand with flags 0 and start id 1 runs the service as the alarm
        // would start it.
        Robolectric.buildService((Class<Service>) target, repost).create().startCommand(0, 1);
        assertTrue(StartApp.waitFor(() -> shadowOf(notifications()).getAllNotifications().size() == 1));
        assertEquals("Later", shadowOf(shadowOf(notifications()).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void callPreferencesLabelTheFirstOption() throws Exception {
        SettingsFragment settings = settings("M100002", "lotus456");
        settings.findViewById(R.id.advanced_settings).performClick();
        AdvancedSettings advanced = open(settings, AdvancedSettings.class);
        advanced.findViewById(R.id.settings_call_preferences).performClick();
        SettingsCallPreferences prefs = open(advanced, SettingsCallPreferences.class);
        // Waits until a view with id 5 exists, then checks its label.
        assertTrue(StartApp.waitFor(() -> prefs.findViewById(5) != null));
        assertEquals("Call me about matches that suit me", ((TextView) prefs.findViewById(5)).getText().toString());
    }

    @Test
    public void settingsShowTheAccountRowsOnlyUnderAccount() throws Exception {
        SettingsFragment settings = settings("M100002", "lotus456");
        // All four account rows start hidden, before the Account header is tapped.
        for (int row : new int[]{R.id.settings_logout, R.id.settings_delete, R.id.settings_changepassword, R.id.MemberShip_details}) {
            assertEquals(View.GONE, settings.findViewById(row).getVisibility());
        }
        settings.findViewById(R.id.Account).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_logout).getVisibility());
        // the membership row is a paid member's
        assertEquals(View.GONE, settings.findViewById(R.id.MemberShip_details).getVisibility());
    }

    @Test
    public void notificationSettingsHaveTheToolbarOnTopAndTheReconsiderDialogSaysWhy() throws Exception {
        SettingsFragment settings = settings("M100002", "lotus456");
        settings.findViewById(R.id.notification_head).performClick();
        NotificationSettings screen = open(settings, NotificationSettings.class);
        // A top of 0 puts the toolbar at the very top of the screen's layout.
        assertEquals(0, screen.findViewById(R.id.toolbar).getTop());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StartApp.waitFor(() -> screen.notificationBinding.notificaionScroll.getVisibility() == View.VISIBLE));
        // With the settings shown, this toggle raises the dialog whose text is then searched for.
        screen.notificationBinding.toggleButtonD10.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The latest dialog's decor view is searched for the dont_miss_out_alert string.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.dont_miss_out_alert)));
    }

    /** Runs the main looper, its clock going on, until the condition holds (at most 15 s). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds, each moving the looper clock 100 ms and sleeping 10 ms of real time.
        // The condition is checked once more at the end, so a timeout fails the assertion.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first text view under root that shows text, or null. */
    private static TextView find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // The search is depth-first, a view before its children, and the first match is returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
