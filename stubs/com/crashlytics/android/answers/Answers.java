package com.crashlytics.android.answers;

/** Stand-in for the Answers kit of Crashlytics (not served): a kit Fabric is set up with; it records nothing. */
public class Answers {
}
