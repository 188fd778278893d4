/*
 * Drives a chain of three onboarding reminders from the saved "ONBOARDING" stage. setAlarm sets
 * the first alarm one day ahead when the stage is 0. Each time the alarm fires, onReceive reads
 * the stage, scheduleNextBroadcast sets the next alarm, advances the stage and puts the message
 * text and step count in Constants static fields. Then onReceive starts
 * OnBoardingSchedulingService below Oreo or schedules OnBoardingJobSceduler otherwise, and that
 * service or job reads those statics, so they must be set in the same process first. Traced from
 * setAlarm, alarms fire about 1, 2, 4 and 8 days later; the first three post notifications, and
 * the fourth finds stage 3 and ends the chain.
 */
package com.seldenor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.seldenor.common.Constants;

import app.prefs.PreferenceStore;

public class OnBoardingAlarmReceiver extends BroadcastReceiver {
    public AlarmManager alarmMgr;
    public PendingIntent alarmIntent;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, computed as a long so it cannot overflow int.
     */
    public static final Long MILLISECS_PER_DAY = 24*60*60*1000L;
    public static final long interval1 = MILLISECS_PER_DAY; // 24 hours
    public static final long interval2 = MILLISECS_PER_DAY * 2; // 2 days
    public static final long interval3 = MILLISECS_PER_DAY * 4; // 4 days

    /*    create broadcast to catch alarm reciever */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The stage is read before scheduleNextBroadcast advances it, so the check below uses the
        // stage this alarm was set for.
        int stage = (int) new PreferenceStore().getData("ONBOARDING", 0);
        scheduleNextBroadcast(context);
        // After the third reminder the stage is 3, so no alarm is set and nothing is shown.
        if (stage > 2) {
            return;
        }
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            context.startService(new Intent(context, OnBoardingSchedulingService.class));
        }else{
//          for OreO and plus
            Long latency = 10L;
            ComponentName componentName = new ComponentName(context, OnBoardingJobSceduler.class);
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Fixed job id 1 with a 10 ms minimum latency, so scheduling again replaces any
            // pending onboarding job with the same id.
            JobInfo jobInfo = new JobInfo.Builder(1, componentName)
                    .setMinimumLatency(Long.valueOf(latency)).build();
            jobScheduler.schedule(jobInfo);
        }
    }


    /*    scheduling process for using alarm */
    public void setAlarm(Context context) {
        if ((int) new PreferenceStore().getData("ONBOARDING", 0) == 0){
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_24hr);
            Constants.onBoardingCount = 1;
            // Request code 0 and the same target intent give the same PendingIntent each time, so
            // a new alarm replaces the old one, and cancelAlarm can remove it.
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval1, alarmIntent);
            // The stage stays 0 here; the first firing advances it to 1.
            new PreferenceStore().saveData("ONBOARDING", 0);
        }
    }


    /*    schedule next broadcast using alarm manager */
    private void scheduleNextBroadcast(Context context){
        if((int) new PreferenceStore().getData("ONBOARDING", 0) == 0){
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_24hr);
            Constants.onBoardingCount = 1;
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Each branch sets the alarm for the next step and publishes the text and count for
            // the notification this firing is about to post.
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval1, alarmIntent);

            new PreferenceStore().saveData("ONBOARDING", 1);
        }else if((int) new PreferenceStore().getData("ONBOARDING", 0) == 1 ){
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_72hr);
            Constants.onBoardingCount = 2;
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval2, alarmIntent);

            new PreferenceStore().saveData("ONBOARDING", 2);
        }else if((int) new PreferenceStore().getData("ONBOARDING", 0) == 2 ){
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_7day);
            Constants.onBoardingCount = 3;
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval3, alarmIntent);

            new PreferenceStore().saveData("ONBOARDING", 3);
        }
    }

    /*    cancel alarm using alarm manager*/
    public void cancelAlarm() {
        // Works only on the same instance that set an alarm; a new receiver instance has a null
        // alarmMgr and does nothing.
        if (alarmMgr!= null) {
            alarmMgr.cancel(alarmIntent);
        }
    }

}
