/*
 * Checks the onboarding reminder chain. OnBoardingAlarmReceiver.setAlarm arms a first alarm. Each
 * onReceive is then expected to schedule an OnBoardingJobSceduler job, raise the ONBOARDING
 * counter in PreferenceStore and arm the next alarm. The job's onStartJob posts the notification
 * text for the current stage. The single test runs three stages in order and then expects a fourth
 * firing to arm nothing, so the counter and the shadow alarm list carry state from one stage to
 * the next.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.prefs.PreferenceStore;

/** Reminders to complete the profile: after 1 day, then 2 more, then 4 more, then none. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingReminderTest {

    @Test
    public void theAlarmChainRemindsThreeTimesThenStops() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        OnBoardingAlarmReceiver receiver = new OnBoardingAlarmReceiver();
        receiver.setAlarm(context);
        // getNextScheduledAlarm gives the earliest alarm the shadow holds, or null when none is
        // armed.
        ShadowAlarmManager.ScheduledAlarm first = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(first);
        long now = System.currentTimeMillis();
        // The trigger time is measured from a clock read just after setAlarm. The longs widen to
        // doubles here, and the 5000 ms delta absorbs the time the calls took.
        assertEquals(OnBoardingAlarmReceiver.interval1, first.getTriggerAtMs() - now, 5000);

        String[] texts = {context.getString(R.string.onboard_24hr), context.getString(R.string.onboard_72hr), context.getString(R.string.onboard_7day)};
        // Indexed by stage. After the firing at stage s, texts[s] is the reminder that stage's job
        // posts and next[s] is how far off the alarm that firing arms should lie.
        long[] next = {OnBoardingAlarmReceiver.interval1, OnBoardingAlarmReceiver.interval2, OnBoardingAlarmReceiver.interval3};
        for (int stage = 0; stage < 3; stage++) {
            // the alarm fires: the job is scheduled and the next alarm set
            receiver.onReceive(context, new Intent(context, OnBoardingAlarmReceiver.class));
            JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Assumes at least one pending job; an empty list throws instead of failing the
            // assertion.
            JobInfo job = jobs.getAllPendingJobs().get(0);
            assertEquals(OnBoardingJobSceduler.class.getName(), job.getService().getClassName());
            // The counter reads 1, 2 and 3 after the first, second and third firing.
            assertEquals(stage + 1, (int) new PreferenceStore().getData("ONBOARDING", 0));
            assertEquals(next[stage], shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis(), 5000);

            // the job posts the reminder of this stage
            OnBoardingJobSceduler service = Robolectric.setupService(OnBoardingJobSceduler.class);
            // The job is started directly with no JobParameters rather than through the scheduler.
            service.onStartJob(null);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = shadowOf(nm).getNotification(OnBoardingJobSceduler.NOTIFICATION_ID);
            assertEquals(texts[stage], shadowOf(shown).getContentText().toString());
            // Emptying the shadow's list means the next stage's getNextScheduledAlarm sees only
            // the alarm that stage's firing arms, not an older one still held.
            shadowOf(alarms).getScheduledAlarms().clear();
        }
        // after the 7-day reminder nothing more is armed
        receiver.onReceive(context, new Intent(context, OnBoardingAlarmReceiver.class));
        // This is the fourth firing, with the counter already at 3.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
