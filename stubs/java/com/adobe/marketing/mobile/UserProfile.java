package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the UserProfile extension, only named at registration.
 */
public final class UserProfile {
    public static final Class<?> EXTENSION = UserProfile.class;

    private UserProfile() {
    }
}
