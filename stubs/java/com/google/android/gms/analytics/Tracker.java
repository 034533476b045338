package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker (not served): hits are dropped.
 */
public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
    }
}
