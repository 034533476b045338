package com.adobe.marketing.mobile;

import java.util.Collections;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Edge extension. Events are not sent anywhere; the callback is told the request is
 * complete with no handles.
 */
public final class Edge {
    public static final Class<?> EXTENSION = Edge.class;

    private Edge() {
    }

    public static void sendEvent(ExperienceEvent experienceEvent, EdgeCallback callback) {
        if (callback != null) {
            callback.onComplete(Collections.emptyList());
        }
    }
}
