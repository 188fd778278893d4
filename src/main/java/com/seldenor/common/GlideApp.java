/*
 * Static methods that each forward one call to e_2. Where a request object comes back, it is cast
 * to GlideRequests. Overloads accept an Activity, k_2, h_2, Fragment, Context or View, and others
 * pass a context, a builder, a cache name or e_2 straight through.
 */
package com.seldenor.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import g.n.a.h_2;
import g.n.a.k_2;

import app.glide.e_2;
import app.glide.f_2;

import java.io.File;

public final class GlideApp {

    public static GlideRequests with(Activity activity) {
        // The cast fails with a ClassCastException if e_2.a returns anything other than
        // GlideRequests.
        return (GlideRequests) e_2.a(activity);
    }

    public static GlideRequests with(k_2 fragment) {
        return (GlideRequests) e_2.a(fragment);
    }

    public static GlideRequests with(h_2 fragment) {
        return (GlideRequests) e_2.a(fragment);
    }

    @Deprecated
    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) e_2.a(fragment);
    }

    public static GlideRequests with(Context context) {
        // The Context overload forwards to e_2.d, unlike the other with overloads, which use
        // e_2.a.
        return (GlideRequests) e_2.d(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) e_2.a(view);
    }

    @SuppressLint("VisibleForTests")
    public static void init(Context context, f_2 builder) {
        e_2.a(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(e_2 glide) {
        e_2.a(glide);
    }

    public static e_2 get(Context context) {
        return e_2.a(context);
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        return e_2.a(context, cacheName);
    }

    public static File getPhotoCacheDir(Context context) {
        return e_2.b(context);
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        e_2.c();
    }
}
