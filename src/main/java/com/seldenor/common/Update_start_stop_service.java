/*
 * Stores a notification message and schedules background work to act on it: a one-shot alarm
 * starting AppUpdateService before Android O, or a JobScheduler job for
 * SendEINotificationJobService from O on. All the work happens in the constructor.
 */
package com.seldenor.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.seldenor.AppUpdateService;
import com.seldenor.SendEINotificationJobService;

import java.util.Calendar;

import app.prefs.PreferenceStore;

public class Update_start_stop_service {


    public static final String TAG = LogBuilder.makeLogTag("Update_start_stop_service");
    public Update_start_stop_service(Context context, String message) {

        try {
            new PreferenceStore().saveValue("einotifymsg", message);
            // Below O an RTC alarm fires one minute from now, e.g. 10:00:30 becomes 10:01:30, and
            // RTC does not wake a sleeping device. From O on, the job's minimum latency is 1800000
            // ms, thirty minutes, under the fixed job id 1, so scheduling again replaces a pending
            // job with that id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent i = new Intent(context.getApplicationContext(), AppUpdateService.class);
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, i, 0);
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                c.add(Calendar.MINUTE, 1);
               alarm.set(AlarmManager.RTC, c.getTimeInMillis(), pendingIntent);
            }
            else {

                ComponentName componentName = new ComponentName(context, SendEINotificationJobService.class);
                JobInfo info = new JobInfo.Builder(1, componentName)
                        .setMinimumLatency(1800000)
                        .build();
                JobScheduler scheduler = (JobScheduler)
                        context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                scheduler.schedule(info);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

}
