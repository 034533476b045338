package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Assurance extension, only named at registration.
 */
public final class Assurance {
    public static final Class<?> EXTENSION = Assurance.class;

    private Assurance() {
    }
}
