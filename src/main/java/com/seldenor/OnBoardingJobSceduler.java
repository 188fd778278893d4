/*
 * A job service, used from Oreo onward, that posts the onboarding reminder.
 * OnBoardingAlarmReceiver puts the message and the step count in Constants static fields and then
 * schedules this job. onStartJob posts only when both are set, and it finishes the work at once.
 * sendNotification builds an expandable text notification on the system communication channel that
 * opens SplashScreen when tapped. It logs one analytics event for steps 1 to 3 and posts under a
 * fixed id, so each new step replaces the previous reminder.
 */
package com.seldenor;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.login.SplashScreen;

import androidx.core.app.NotificationCompat;

@TargetApi(21)
public class OnBoardingJobSceduler extends JobService {
    public NotificationManager mNotificationManager;
    /**
     * Same id as in OnBoardingSchedulingService, so a reminder from either path replaces the
     * other.
     */
    public static final int NOTIFICATION_ID = 100005;


    /**
     * Post the onboarding notification.
     */
    private void sendNotification(String msg, int onboardcount) {
        Bitmap bmp = null;
        /*Setting small icon if version greater than kitkat*/
        int iconId;
        // From KITKAT_WATCH on, the small icon is notification_logo and the large icon is decoded
        // from notification; earlier versions use the launcher images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            iconId = R.drawable.notification_logo;
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.notification);
        } else {
            iconId = R.drawable.launcher_color_44;
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        }
        String  bft_text = getString(R.string.app_name);
        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashScreen.class), 0);

        // The channel id comes from a string resource; the channel is not created here.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(OnBoardingJobSceduler.this, getApplicationContext().getString(R.string.channel_system_comm_id));
        mBuilder.setSmallIcon(iconId);
        mBuilder.setLargeIcon(bmp);
        mBuilder.setContentTitle(getString(R.string.app_name));
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(msg);
        mBuilder.setStyle(bigStyle);
        mBuilder.setTicker(getString(R.string.msg_from_seldenor));
        // Auto-cancel removes the notification once the user taps it and SplashScreen opens.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentText((CharSequence) msg);
        mBuilder.setContentIntent(contentIntent);
        Notification notification = mBuilder.build();

        // A count outside 1 to 3 sends no analytics event, but the notification is still posted.
        if(onboardcount == 1) {
            AnalyticsManager.sendEvent("OnBoarding Notification", "24 hrs", "Receive");
        }else if(onboardcount == 2){
            AnalyticsManager.sendEvent("OnBoarding Notification", "72 hrs", "Receive");
        }else if(onboardcount == 3){
            AnalyticsManager.sendEvent("OnBoarding Notification", "7 Days", "Receive");
        }

        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /* Cancel the notification with the given id */
    public void cancelNotification(int notificationID, Context c) {
        // Looks up the manager from the given context; if an exception is thrown, it tries the
        // cancel again when a manager was already obtained, then prints the stack trace.
        try {
            mNotificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.cancel(notificationID);
            } else {
                mNotificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(notificationID);
            }
        } catch (Exception e) {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(notificationID);
            }
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {

        // An empty message or a zero count means the receiver has published nothing yet, so
        // nothing is posted.
        if (!(Constants.onboardingNotify.equals(""))&&(Constants.onBoardingCount != 0)) {
            sendNotification(Constants.onboardingNotify, Constants.onBoardingCount);
        }
        // Returning false tells JobScheduler the work finished within this call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks JobScheduler to reschedule the job if it is stopped early.
        return true;
    }
}
