/*
 * Resets stored call state when this broadcast arrives: the stored WebRTC identifiers and caller
 * ID become empty or null, and the missed call count becomes zero.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.PreferenceStore;

public class NotificationClearReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new PreferenceStore().saveData("Webrtc_Matriid", "");
        new PreferenceStore().saveData("missed_call_count", 0);
        new PreferenceStore().saveData("callerID", null);
        new PreferenceStore().saveData("WebRTCID", null);
        new PreferenceStore().saveData("WebRTCIDSocket", null);
    }
}
