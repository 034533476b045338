package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Lifecycle extension, only named at registration.
 */
public final class Lifecycle {
    public static final Class<?> EXTENSION = Lifecycle.class;

    private Lifecycle() {
    }
}
