// Stand-in for Crashlytics' Answers kit (not served by any registry): analytics, sends nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
