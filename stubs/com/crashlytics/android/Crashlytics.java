// Stand-in for Crashlytics (not served by any registry): crash reporting with no service behind
// it. User details, keys, messages and exceptions go to Logcat (tag "Crashlytics") unless the
// started CrashlyticsCore is disabled; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public final Answers answers;
    public final Beta beta;
    public final CrashlyticsCore core;

    public Crashlytics(Answers answers, Beta beta, CrashlyticsCore core) {
        this.answers = answers;
        this.beta = beta;
        this.core = core;
    }

    /** True once Fabric runs a Crashlytics kit whose core is not disabled. */
    private static boolean active() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        return kit != null && (kit.core == null || !kit.core.isDisabled());
    }

    public static void setUserIdentifier(String identifier) {
        if (active()) Log.d(TAG, "user id: " + identifier);
    }

    public static void setUserName(String name) {
        if (active()) Log.d(TAG, "user name: " + name);
    }

    public static void setString(String key, String value) {
        if (active()) Log.d(TAG, key + " = " + value);
    }

    public static void log(String message) {
        if (active()) Log.d(TAG, message);
    }

    public static void logException(Throwable throwable) {
        if (active()) Log.w(TAG, "non-fatal", throwable);
    }
}
