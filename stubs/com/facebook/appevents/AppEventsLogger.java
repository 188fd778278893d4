// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
// App activation is not reported anywhere.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
