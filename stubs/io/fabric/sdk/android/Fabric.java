package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

/**
 * Stand-in for Fabric (not served): with() keeps the kits it is given and turns the Crashlytics
 * stand-in's recording off when its core kit is disabled.
 */
public class Fabric {
    private static Object[] kits = new Object[0];

    public static synchronized void with(Context context, Object... given) {
        kits = given;
        for (Object kit : given) {
            if (kit instanceof Crashlytics) {
                Crashlytics crashlytics = (Crashlytics) kit;
                Crashlytics.enabled = crashlytics.core == null || !crashlytics.core.disabled;
            }
        }
    }

    public static synchronized boolean isInitialized() {
        return kits.length > 0;
    }
}
