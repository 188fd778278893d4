// Stand-in for Fabric (not served by any registry): keeps the kits the app starts with. Nothing is
// sent anywhere; the logger writes to Logcat.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;
    private final Logger logger = (tag, text, throwable) -> Log.e(tag, text, throwable);

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /** Starts Fabric once with the given kits; later calls return the first instance. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    Collections.unmodifiableList(Arrays.asList(kits)));
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The started kit of the given type, or null. */
    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric f = singleton;
        if (f == null) return null;
        for (Kit k : f.kits) if (type.isInstance(k)) return type.cast(k);
        return null;
    }

    public static Logger getLogger() {
        return singleton != null ? singleton.logger : (tag, text, throwable) -> Log.e(tag, text, throwable);
    }

    public Context getContext() {
        return context;
    }
}
