package com.seldenor;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldenor.common.AnalyticsManager;

import java.util.Calendar;

/**
 * Dismisses the notification and, at most twice, schedules it to be posted again through
 * Push_notification an hour later (by its Repost service).
 */
public class AlarmReceiver extends BroadcastReceiver {

    public int remindlater = 0;

    @Override
    public void onReceive(final Context context, Intent intent) {
        int notification_id = intent.getIntExtra("notification_Id", 0);
        // Overwritten from the intent on every receive, so the field carries no count between
        // broadcasts; a missing extra counts as 0.
        remindlater = intent.getIntExtra("Reminder_Count", 0);
        //Cancels current notification
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(notification_id);
        // Reschedules only for counts 0 and 1, so a notification is repeated at most two times.
        if (remindlater < 2) {
            //Schedule the notification again in an hour
            String notificationDetails = intent.getStringExtra("NotificationDetails");
            Intent intent2 = new Intent(context, Repost.class);
            intent2.putExtra("NotificationDetails", notificationDetails);
            remindlater++;
            intent2.putExtra("Reminder_Count", remindlater);
            // Request code 0 with FLAG_UPDATE_CURRENT means a newer reminder replaces the extras
            // of a pending one instead of adding a second alarm.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // 3600000 ms = 60 * 60 * 1000, one hour from now.
            long time = Calendar.getInstance().getTimeInMillis() + 3600000;
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            AnalyticsManager.sendEvent("Push Notification Hits", "Daily 6", "Reminder");
        }

    }

    /**
     * The alarm's service: posts the snoozed notification again through Push_notification (off the
     * main thread, as its photo fetch needs), with the reminder count the intent carries.
     */
    public static class Repost extends IntentService {
        public Repost() {
            super("AlarmReceiver.Repost");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            new Push_notification(getApplicationContext(), null).issueNotification(null, intent.getStringExtra("NotificationDetails"), intent);
        }
    }
}
