package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the authentication state sent with synced identifiers.
 */
public class VisitorID {
    public enum AuthenticationState {
        UNKNOWN, AUTHENTICATED, LOGGED_OUT
    }
}
