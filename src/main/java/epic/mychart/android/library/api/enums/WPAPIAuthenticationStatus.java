package epic.mychart.android.library.api.enums;

/**
 * How far the current user is signed in to the library.
 */
public enum WPAPIAuthenticationStatus
{
    /**
     * No user is signed in.
     */
    NOT_AUTHENTICATED,
    /**
     * A user is known but has to authenticate again before the session can be used.
     */
    LIMITED_AUTHENTICATION,
    /**
     * A user is signed in.
     */
    FULLY_AUTHENTICATED
}
