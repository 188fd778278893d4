/*
 * Posts a "payment failed" notification on the channel named by channel_system_comm_id. Tapping it
 * opens RetryPayment, and setAutoCancel removes it from the tray.
 */
package com.seldenor.upgrade;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.seldenor.R;
import com.seldenor.RetryPayment;

/** What the payment screens share: telling the member a payment did not go through. */
public class UpgradeCommon {
    /**
     * The same value is used as the PendingIntent request code and the notification id. A second
     * failure therefore replaces the earlier notification instead of adding one, and
     * FLAG_UPDATE_CURRENT refreshes the existing pending intent.
     */
    public static final int FAILURE_NOTIFICATION_ID = 7301;
    private final Activity activity;

    public UpgradeCommon(Activity activity) {
        this.activity = activity;
    }

    /** A notification that the payment failed; tapping it opens RetryPayment. */
    public void failureNotification() {
        // The application context is enough for an explicit intent that is only wrapped in a
        // PendingIntent.
        Intent retry = new Intent(activity.getApplicationContext(), RetryPayment.class);
        // Newer Android versions require every PendingIntent to state its mutability, and nothing
        // here needs to alter the intent later.
        PendingIntent pending = PendingIntent.getActivity(activity, FAILURE_NOTIFICATION_ID, retry,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, activity.getString(R.string.channel_system_comm_id))
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(activity.getString(R.string.pay_failure_title))
                .setContentText(activity.getString(R.string.pay_failure_default))
                .setContentIntent(pending)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(FAILURE_NOTIFICATION_ID, builder.build());
    }
}
