package com.crashlytics.android.beta;

/** Stand-in for the Beta kit of Crashlytics (not served): a kit Fabric is set up with; it does nothing. */
public class Beta {
}
