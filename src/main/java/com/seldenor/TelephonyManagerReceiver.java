package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Follows the phone's call state. phoneattend is true while a phone call is off the hook, so a
 * VoIP call pushed meanwhile is shown as a missed call instead of opening the call screen.
 */
public class TelephonyManagerReceiver extends BroadcastReceiver {
    public static boolean phoneattend = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction()))
            return;
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            phoneattend = true;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            phoneattend = false;
        }
    }
}
