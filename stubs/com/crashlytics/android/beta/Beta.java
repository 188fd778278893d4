// Stand-in for Crashlytics' Beta kit (not served by any registry): beta distribution, does nothing.
package com.crashlytics.android.beta;

import io.fabric.sdk.android.Kit;

public class Beta extends Kit {
}
