package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker: set() keeps values (e.g. "&cd" the screen) that are
 * merged into every later hit; send() records the hit (the last 500 are kept in {@link #hits}).
 */
public class Tracker {
    private static final int MAX = 500;
    public final String propertyId;
    public final List<Map<String, String>> hits = new ArrayList<>();
    private final Map<String, String> values = new HashMap<>();
    private boolean advertisingIdCollection = true;
    private boolean autoActivityTracking;

    Tracker(String propertyId) {
        this.propertyId = propertyId;
    }

    public synchronized void set(String key, String value) {
        values.put(key, value);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.putAll(params);
        if (hits.size() >= MAX) {
            hits.remove(0);
        }
        hits.add(hit);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }
}
