package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics (play-services-analytics, not served by the registries used
 * here): it hands out Trackers that keep the hits they are sent; nothing leaves the device.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Map<String, Tracker> trackers = new HashMap<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker newTracker(String propertyId) {
        Tracker tracker = trackers.get(propertyId);
        if (tracker == null) {
            tracker = new Tracker(propertyId);
            trackers.put(propertyId, tracker);
        }
        return tracker;
    }
}
