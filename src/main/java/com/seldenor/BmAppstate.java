/*
 * Application subclass that records itself in a static instance during onCreate, along with its
 * application context, so that static helpers can reach system services. onCreate also sets up
 * Crashlytics with reporting disabled in debug builds, resets the StrictMode VM policy, may exit
 * at once when the process starts in the background, and installs an uncaught-exception handler.
 * That handler schedules SplashScreen to relaunch through AlarmManager and then exits, handling at
 * most one crash per minute. isAppIsInBackground decides foreground state from the running
 * processes or, on old releases, from the top task.
 */
package com.seldenor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.OnAppDestroy;
import com.seldenor.login.SplashScreen;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import io.fabric.sdk.android.Fabric;

public class BmAppstate extends Application {
    public static BmAppstate instance = null;
    /**
     * Time of the last handled crash, or 0 before any; the exception handler compares it with the
     * clock to throttle restarts.
     */
    public long currentMillis = 0;

    public Activity mCurrentActivity = null;
    public Context context;

    /**
     * Returns the instance set by onCreate; if none is set yet, it constructs one whose context
     * field is still null.
     */
    public static BmAppstate getInstance() {
        if (instance == null) {
            instance = new BmAppstate();
        }
        return instance;
    }

    //To Check If App is in background or killed
    public static boolean isAppIsInBackground() {
        // Starts as true, so any exception caught below is logged and the method reports
        // background.
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) getInstance().getContext().getSystemService(Activity.ACTIVITY_SERVICE);
            // Above API 20, the app counts as foreground when any process with
            // IMPORTANCE_FOREGROUND lists this package in its pkgList.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                if (runningProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            for (String activeProcess : processInfo.pkgList) {
                                if (activeProcess.equals(getInstance().getContext().getPackageName())) {
                                    isInBackground = false;
                                }
                            }
                        }
                    }
                }
            } else {
                // On API 20 and below, only the top activity of the most recent task is checked
                // against this package.
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(getInstance().getContext().getPackageName())) {
                    isInBackground = false;
                }
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

        return isInBackground;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached so classes in secondary
        // dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    public Context getContext() {
        return instance.context;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();

        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(BuildConfig.DEBUG)
                .build();
        // disabled(BuildConfig.DEBUG) turns crash reporting off in debug builds while Answers and
        // Beta are still registered.
        Fabric.with(this, new Crashlytics(new Answers(), new Beta(),
                crashlyticsCore == null ? new CrashlyticsCore() : crashlyticsCore));
        AppState.getInstance().APP_IS_FORGRND = false;
        // Above API 23, the VM policy is replaced with one built with no checks enabled.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        // A process that starts while none of its processes is in the foreground exits at once
        // when OnAppDestroy.onAppdestroyed is 1.
        if (BmAppstate.isAppIsInBackground()) {
            if (OnAppDestroy.onAppdestroyed == 1) {
                System.exit(0);
            }
        }

        // The handler is installed only after instance and context are set above, so getContext
        // returns this application's context.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this.getInstance().getContext(), SplashScreen.class));
    }

    private class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

        public final Context myContext;
        public final Class<?> myActivityClass;

        public MyExceptionHandler(Context context, Class<?> c) {
            myContext = context;
            myActivityClass = c;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable exception) {
            // Throttling example: a first crash at time T is handled, a second one at T+30 s is
            // ignored, and one at T+61 s is handled, since only gaps over 60000 ms pass.
            if(currentMillis==0) {
                handleExceptione(exception);
            }else if (currentMillis + 60000 < System.currentTimeMillis() ) {
                handleExceptione(exception);
            }
        }

        // Schedules a restart of the app and exits the process
        private void handleExceptione(Throwable exception){
            // The crash time is recorded before any other work, so a crash inside this method
            // falls within the 60-second window.
            currentMillis = System.currentTimeMillis();
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            exception.printStackTrace(printWriter);
            Intent intent = new Intent(BmAppstate.getInstance().getContext(), myActivityClass);
            // FromCrash tells the relaunched SplashScreen that it was started by this handler.
            intent.putExtra("FromCrash", true);
            PendingIntent ee = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager mgr = (AlarmManager) BmAppstate.this.getSystemService(Context.ALARM_SERVICE);
            // The RTC alarm fires one millisecond later, after System.exit has ended the process,
            // which brings the app back at SplashScreen.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1L, ee);
            ExceptionTrack.getInstance().TrackLog(exception, 1);
            System.exit(0);
        }
    }

}
