package com.seldenor.common;

import android.util.Log;

import com.seldenor.BuildConfig;

/** Log tags of the app ("bm_" + class name, cut to Android's 23-character limit) and debug logging. */
public class LogBuilder {
    private static final String LOG_PREFIX = "bm_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(String str) {
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX.length()) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX.length() - 1);
        }
        return LOG_PREFIX + str;
    }

    /** Debug lines are written only in debug builds. */
    public static void LOGD(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }
}
