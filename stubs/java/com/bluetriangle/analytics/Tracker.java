package com.bluetriangle.analytics;

import android.content.Context;

/**
 * Stand-in for the Blue Triangle tracker (not served; minified as `a` in the app): keeps the site
 * id it was started with; sends nothing.
 */
public final class Tracker {
    private static Tracker instance;

    private final String siteId;

    private Tracker(String siteId) {
        this.siteId = siteId;
    }

    public static synchronized Tracker init(Context context, String siteId, Object configuration) {
        if (instance == null) {
            instance = new Tracker(siteId);
        }
        return instance;
    }

    public static synchronized Tracker getInstance() {
        return instance;
    }

    public String getSiteId() {
        return siteId;
    }
}
