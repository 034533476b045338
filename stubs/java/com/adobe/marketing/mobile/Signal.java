package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Signal extension, only named at registration.
 */
public final class Signal {
    public static final Class<?> EXTENSION = Signal.class;

    private Signal() {
    }
}
