package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Analytics extension, only named at registration.
 */
public final class Analytics {
    public static final Class<?> EXTENSION = Analytics.class;

    private Analytics() {
    }
}
