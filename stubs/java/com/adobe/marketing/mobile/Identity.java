package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Identity extension. Synced identifiers are kept in memory; URLs are handed back
 * unchanged, as the SDK does when it has no visitor id.
 */
public final class Identity {
    public static final Class<?> EXTENSION = Identity.class;

    private static final Map<String, String> identifiers = new HashMap<>();
    private static VisitorID.AuthenticationState authenticationState = VisitorID.AuthenticationState.UNKNOWN;

    private Identity() {
    }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(baseURL);
        }
    }

    public static synchronized void syncIdentifiers(Map<String, String> identifiers,
            VisitorID.AuthenticationState authenticationState) {
        if (identifiers != null) {
            Identity.identifiers.putAll(identifiers);
        }
        Identity.authenticationState = authenticationState;
    }
}
