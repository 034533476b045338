package com.bluetriangle.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Blue Triangle page timer (not served): times and keeps its fields; submit ends
 * the timer and sends nothing.
 */
public class Timer {
    private final Map<String, String> fields = new HashMap<>();
    private long start;
    private long end;

    public Timer setPageName(String pageName) {
        return setField("pageName", pageName);
    }

    public Timer setTrafficSegmentName(String trafficSegmentName) {
        return setField("txnName", trafficSegmentName);
    }

    public synchronized Timer setField(String name, String value) {
        fields.put(name, value);
        return this;
    }

    public Timer setField(String name, int value) {
        return setField(name, Integer.toString(value));
    }

    public synchronized String getField(String name) {
        return fields.get(name);
    }

    public synchronized Timer start() {
        if (start == 0) {
            start = System.currentTimeMillis();
        }
        return this;
    }

    public synchronized boolean isRunning() {
        return start != 0 && end == 0;
    }

    public synchronized void submit() {
        if (end == 0) {
            end = System.currentTimeMillis();
        }
    }
}
