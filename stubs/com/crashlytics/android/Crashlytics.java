package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Crashlytics (Fabric) crash reporter, which no registry serves. Nothing leaves
 * the device: the user, the keys, the log lines and the reported exceptions are kept in memory
 * (the last 200 of each) and written to logcat.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final int MAX = 200;

    public static String userName = "";
    public static String userIdentifier = "";
    public static final Map<String, String> keys = new LinkedHashMap<>();
    public static final List<String> logs = new ArrayList<>();
    public static final List<Throwable> exceptions = new ArrayList<>();
    /** Off when Fabric was set up with a disabled core kit; then exceptions are only logged. */
    public static boolean enabled = true;
    public final CrashlyticsCore core;

    /** The kits it is set up with (Answers, Beta, core); only the core's "disabled" is used. */
    public Crashlytics(Object... kits) {
        CrashlyticsCore found = null;
        for (Object kit : kits) {
            if (kit instanceof CrashlyticsCore) {
                found = (CrashlyticsCore) kit;
            }
        }
        core = found;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    public static synchronized void setUserIdentifier(String id) {
        userIdentifier = id;
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void log(String message) {
        add(logs, message);
        Log.i(TAG, String.valueOf(message));
    }

    public static synchronized void logException(Throwable throwable) {
        if (enabled) {
            add(exceptions, throwable);
        }
        Log.w(TAG, "[" + userIdentifier + "] " + keys, throwable);
    }

    private static <T> void add(List<T> list, T item) {
        if (list.size() >= MAX) {
            list.remove(0);
        }
        list.add(item);
    }
}
