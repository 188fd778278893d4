/*
 * Maps names to sequential int constants 0 to 12; names that differ only by letter case, like
 * EnableMoreAlertNotify and enableMoreAlertNotify, get distinct values, so lookups must match case
 * exactly.
 */
package com.seldenor;

public class BR {
    public static final int _all = 0;

    public static final int contextual = 1;

    public static final int handler = 2;

    public static final int EnableMoreAlertNotify = 3;

    public static final int clickaction = 4;

    public static final int controller = 5;

    public static final int viewmodel = 6;

    public static final int enableMoreAlertNotify = 7;

    public static final int viewModel = 8;

    public static final int action = 9;

    public static final int handle = 10;

    public static final int settingsnotify = 11;

    public static final int content = 12;
}
