/*
 * Handles each incoming intent on the IntentService worker thread by reading a stored message from
 * the app's private shared preferences, which are named after the package. When that message is
 * not empty, it is passed to Push_notification together with an intent flagged einotify, and any
 * failure is printed rather than rethrown.
 */
package com.seldenor;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;

public class AppUpdateService extends IntentService {

    public static final String TAG = LogBuilder.makeLogTag("AppUpdateService");

    public static int notification_count = 0;
    public static NotificationManager mNotificationManager;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public AppUpdateService() {
        // The string passed to the superclass names the worker thread used for onHandleIntent.
        super("com.example.matchapp");

    }

    // Shows the stored notification message
    private void sendEINotification(String msg) {

        if(msg!=null){
            Intent ein=new Intent();
            ein.putExtra("NotificationDetails", msg);
            // The einotify extra marks this intent for Push_notification as coming from this
            // stored-message path rather than from a push.
            ein.putExtra("einotify", true);
            Push_notification pub=new Push_notification(getApplicationContext(), null);
            pub.issueNotification(null, msg, ein);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onHandleIntent(Intent intent) {
        SharedPreferences sharedPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        String einotifymsg = sharedPrefs.getString("einotifymsg", "");
        // The empty default means no message has been stored, and nothing is posted.
        if(!einotifymsg.equalsIgnoreCase("")){
            try {
                sendEINotification(einotifymsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
