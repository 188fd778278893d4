/*
 * Posts the stored interest reminder when the scheduled job runs: onStartJob reads "einotifymsg"
 * from the app's private preferences and, if it holds text, passes it to Push_notification in an
 * intent marked einotify.
 */
package com.seldenor;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * API 26 and up: the deferred "send interest" reminder that Update_start_stop_service schedules.
 * Like AppUpdateService below 26, it posts the stored "einotifymsg" through Push_notification.
 */
public class SendEINotificationJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        SharedPreferences sharedPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        String einotifymsg = sharedPrefs.getString("einotifymsg", "");
        // An empty or missing message leaves nothing to show, so no notification is posted.
        if (!einotifymsg.equalsIgnoreCase("")) {
            try {
                Intent ein = new Intent();
                ein.putExtra("NotificationDetails", einotifymsg);
                ein.putExtra("einotify", true);
                new Push_notification(getApplicationContext(), null).issueNotification(null, einotifymsg, ein);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false tells the scheduler all work ended synchronously here, so no jobFinished
        // call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
