/*
 * Robolectric tests that start the test backend and log in as M100002 before each case, then call
 * the app's messaging service, alarm receiver, wearable-action receiver and job service directly,
 * and check what they post or start. Pushes go in as JSON strings under the "payload" data key,
 * the way push() builds them. Assertions read the shadowed NotificationManager, AlarmManager and
 * JobScheduler, the intents that were started, and the backend store's member record. Some cases
 * first set values in AppState or PreferenceStore, and the push is handled after that. tearDown
 * stops the backend after every case.
 */
package com.seldenor.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.seldenor.AlarmReceiver;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.SendEINotificationJobService;
import com.seldenor.StartApp;
import com.seldenor.common.Update_start_stop_service;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PreferenceStore;
import backend.BackendServer;

import static backend.Store.number;

/**
 * Pushes, logged in as M100002: a message reaches the served messaging
 * service as the push service hands it over, and the notification it posts is followed.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private BackendServer backend;
    private Context context;
    private NotificationManager notifications;
    private HomeScreen home;

    @Before
    public void setUp() throws Exception {
        // The backend is started first so that the login on the next line has a server to answer
        // it. The login must return a HomeScreen, and one test later uses it to host a fragment.
        backend = StartApp.startBackend();
        home = StartApp.login("M100002", "lotus456");
        assertNotNull(home);
        context = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Robolectric.setupService builds a new service and runs its creation step. onMessageReceived
     * is then called directly with a hand-built RemoteMessage from sender "app@fcm", so no real
     * push transport is involved.
     */
    private static void push(String payload) {
        FirebaseInstantMessagingService service = Robolectric.setupService(FirebaseInstantMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("payload", payload).build());
    }

    /**
     * Fails unless exactly one notification is posted, then returns that notification. Zero
     * notifications or two or more both fail here.
     */
    private Notification only() {
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    @Test
    public void aNewTokenIsKeptAndAWebPagePushOpensThePageInTheApp() throws Exception {
        // The registration id is cleared before onNewToken runs. The assertion then checks that
        // the token was written to PreferenceStore under "fcmregistration_id".
        AppState.getInstance().fcmregId = "";
        Robolectric.setupService(FirebaseInstantMessagingService.class).onNewToken("token-2");
        assertEquals("token-2", new PreferenceStore().get("fcmregistration_id", ""));

        // Message type 8 with a webURL should post one notification whose tap opens push_in_app.
        // Building that activity from the same intent should load the URL in its web view.
        push("{\"messagetype\":8,\"receiverid\":\"M100002\",\"title\":\"Festive offer\",\"message\":\"Half price today\",\"webURL\":\"https://example.org/offer\"}");
        Notification shown = only();
        assertEquals("Festive offer", shadowOf(shown).getContentTitle().toString());
        assertEquals("Half price today", shadowOf(shown).getContentText().toString());
        // getSavedIntent reads back the Intent that is wrapped inside the notification's
        // PendingIntent.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(push_in_app.class.getName(), tap.getComponent().getClassName());
        push_in_app page = Robolectric.buildActivity(push_in_app.class, tap).setup().get();
        assertEquals("https://example.org/offer", shadowOf(page.myWebView).getLastLoadedUrl());
    }

    @Test
    public void anExpiredCallPushIsAMissedCallThatDismissingClears() throws Exception {
        // receipts are tracked (the login reply's tracking flag and URL); the reply posts the push
        new PreferenceStore().put("notificationtrackingflag", 1);
        AppState.getInstance().setTrackingDet("https://track.example.org", "1");
        // The timestamp is 120000 ms, or two minutes, before now. The test expects a call this old
        // to become a missed-call notification. The fresh-call test sends the current time instead
        // and expects HomeScreen to start.
        push("{\"messagetype\":79,\"landing\":1,\"receiverid\":\"M100002\",\"senderid\":\"M200001\",\"sendername\":\"Arun\","
                + "\"message\":\"Call\",\"rtcId\":\"room-1\",\"timestamp\":\"" + (System.currentTimeMillis() - 120000) + "\"}");
        // Handling finishes asynchronously, so waitFor polls until notification id 500 appears.
        assertTrue(StartApp.waitFor(() -> shadowOf(notifications).getNotification(500) != null));
        Notification missed = shadowOf(notifications).getNotification(500);
        assertEquals(context.getString(R.string.missed_call), shadowOf(missed).getContentTitle().toString());
        assertEquals("Arun", shadowOf(missed).getContentText().toString());
        // With tracking switched on above, the backend should have counted exactly one push
        // receipt for M100002.
        assertEquals(1, number(backend.store.member("M100002"), "PUSHRECEIPTS"));

        // Sending the deleteIntent acts like the user dismissing the notification. The reads use
        // default values of 1 and "x", so a key that is missing cannot pass for a cleared count of
        // 0 or an empty id.
        missed.deleteIntent.send();
        StartApp.waitFor(() -> (int) new PreferenceStore().getValue("missed_call_count", 1) == 0);
        assertEquals(0, (int) new PreferenceStore().getValue("missed_call_count", 1));
        assertEquals("", new PreferenceStore().getValue("Webrtc_Matriid", "x"));
    }

    @Test
    public void aFreshCallPushHandsTheCallToHomeScreen() throws Exception {
        new PreferenceStore().put("notificationtrackingflag", 1);
        AppState.getInstance().setTrackingDet("https://track.example.org", "1");
        FirebaseInstantMessagingService service = Robolectric.setupService(FirebaseInstantMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("payload",
                "{\"messagetype\":79,\"landing\":1,\"receiverid\":\"M100002\",\"senderid\":\"M200001\",\"sendername\":\"Arun\","
                        + "\"message\":\"Call\",\"rtcId\":\"room-2\",\"timestamp\":\"" + System.currentTimeMillis() + "\"}").build());
        // The service itself, not the application, should start HomeScreen. The room id from the
        // payload should end up in Constants.pushparser.
        assertTrue(StartApp.waitFor(() -> shadowOf(service).peekNextStartedActivity() != null));
        assertEquals(HomeScreen.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        assertEquals("room-2", com.seldenor.common.Constants.pushparser.rtcId);
    }

    @Test
    public void aMatchesPushIsKeptForTheNotificationCentre() throws Exception {
        push("{\"messagetype\":5,\"receiverid\":\"M100002\",\"message\":\"5 new matches for you\"}");
        // the centre's host is HomeScreen (NotificationUtil casts to it); nothing names how it opens
        home.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new NotificationFragment()).commitNow();
        assertEquals(1, NotificationUtil.ITEMS.size());
        assertEquals("5 new matches for you", NotificationUtil.ITEMS.get(0).CONTENT);
    }

    @Test
    public void snoozeRepostsAnHourLaterAtMostTwice() {
        // Notification id 7 with empty details and no Reminder_Count should schedule an alarm
        // about 3600000 ms (one hour) ahead, within 5000 ms. Sending the same intent with
        // Reminder_Count 2 should schedule nothing.
        Intent snooze = new Intent(context, AlarmReceiver.class).putExtra("notification_Id", 7).putExtra("NotificationDetails", "{}");
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        new AlarmReceiver().onReceive(context, snooze);
        assertEquals(3600000, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis(), 5000);
        // The shadow's alarm list is emptied so the next check sees only what the second onReceive
        // scheduled.
        shadowOf(alarms).getScheduledAlarms().clear();
        new AlarmReceiver().onReceive(context, snooze.putExtra("Reminder_Count", 2));
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void aWearableActionOpensTheApp() {
        // The receiver is called directly with ACTION_EXAMPLE. The activity it starts is read from
        // the application's shadow and must be SplashScreen.
        new NotificationIntentReceiver().onReceive(context, new Intent(NotificationIntentReceiver.ACTION_EXAMPLE));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDeferredInterestReminderIsPostedByItsJob() {
        // Constructing Update_start_stop_service should queue a job for
        // SendEINotificationJobService. Running onStartJob(null) by hand stands in for the
        // scheduler and should post exactly one notification with the reminder text.
        new Update_start_stop_service(context, "{\"messagetype\":5,\"receiverid\":\"M100002\",\"message\":\"Send interest to Arun\"}");
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(SendEINotificationJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        Robolectric.setupService(SendEINotificationJobService.class).onStartJob(null);
        assertEquals("Send interest to Arun", shadowOf(only()).getContentText().toString());
    }
}
