/*
 * Handles a broadcast by toasting the intent's action and then opening SplashScreen.
 */
package com.seldenor.notification;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.seldenor.login.SplashScreen;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class NotificationIntentReceiver extends BroadcastReceiver {

    /**
     * onReceive reads none of these three names.
     */
    public static final String EXTRA_REPLY = "com.seldenor.android.support.wearable.notifications.REPLY";
    public static final String EXTRA_MESSAGE = "com.seldenor.android.support.wearable.notifications.MESSAGE";
    public static final String ACTION_EXAMPLE  = "com.seldenor.android.support.wearable.notifications.ACTION_EXAMPLE";


    @Override
    public void onReceive(Context context, Intent intent) {
        // Joining with "" turns a null action into the text "null".
        Toast.makeText(context, intent.getAction() + "", Toast.LENGTH_SHORT).show();

        Intent mainIntent = new Intent(context, SplashScreen.class);
        // NEW_TASK is needed because the receiver's context is not an activity, and CLEAR_TOP
        // drops any activities above an existing SplashScreen.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
    }


}
