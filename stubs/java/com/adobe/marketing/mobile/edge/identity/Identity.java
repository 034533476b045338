package com.adobe.marketing.mobile.edge.identity;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Edge Identity extension, only named at registration.
 */
public final class Identity {
    public static final Class<?> EXTENSION = Identity.class;

    private Identity() {
    }
}
