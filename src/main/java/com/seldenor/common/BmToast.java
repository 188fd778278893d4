package com.seldenor.common;

import android.content.Context;
import android.widget.Toast;

/** The app's short notices. createToast takes a level: 1 a short notice, 2 (or more) a long one. */
public class BmToast {

    public static void createToast(Context context, CharSequence message, int level) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, level > 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void DisplayToast(Context context, String message, int duration) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, duration).show();
    }
}
