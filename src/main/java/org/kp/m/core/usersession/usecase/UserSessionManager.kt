package org.kp.m.core.usersession.usecase;

import java.net.HttpCookie;
import java.util.Locale;

import org.kp.m.core.usersession.usecase.model.UserActivitySessionState;
import org.kp.m.domain.models.user.CoverageInfo;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.domain.models.user.Region;
import org.kp.m.domain.models.user.UserProfile2;

/**
 * Session facade. Besides the reads the local repository offers, it controls cookies, the access
 * token, screenshots, the activity state and the server keep-alive. stopServerKeepAlive is the
 * counterpart of startServerKeepAlive, and clearAllCookies the counterpart of addCookie and
 * addCookies.
 */
public interface UserSessionManager {

    /**
     * Indicates if a user is logged in.
     */
    boolean isLoggedIn();

    /**
     * Returns the current user session
     */
    ProxyManager getUserSession();

    /**
     * Returns the current user's GUID
     */
    String getUserGUID();

    /**
     * Returns the current user
     */
    UserProfile2 getUser();

    /**
     * Returns the current user activity session state.
     * @return An instance of UserActivitySessionState
     */
    UserActivitySessionState getUserActivitySessionState();

    /**
     * Whether screenshots are enabled.
     * @return true - screenshots are enabled, false - screenshots are disabled
     */
    boolean areScreenShotsEnabled();

    /**
     * The setter for UserActivitySessionState
     * @param newActivitySessionState An instance of UserActivitySessionState
     */
    void setUserActivitySessionStateChange(UserActivitySessionState newActivitySessionState);

    /**
     * Resets the current session.
     */
    void resetSession();

    /**
     * Adds a new cookie to the cookie manager.
     * @param cookie The cookie to add
     */
    void addCookie(HttpCookie cookie);

    /**
     * Adds the cookies of a cookie string to the cookie manager.
     * @param cookieString The cookie string to add
     */
    void addCookies(String cookieString);

    /**
     * Saves the user Access Token for a session.
     * @param accessToken The user's accessToken
     */
    void setAccessToken(String accessToken);

    /**
     * Returns the user's accessToken
     */
    String getAccessToken();

    /**
     * Sets whether screenshots are enabled.
     * @param screenShotEnabled true to enable screenshots
     */
    void setScreenShotEnabled(boolean screenShotEnabled);

    /**
     * Returns the empty token.
     */
    String getEmptyToken();

    /**
     * Returns the current Locale used in the session.
     * @return Locale
     */
    Locale getCurrentSessionLocale();

    /**
     * Starts listening to MyChart app flow changes.
     */
    void startListeningToMyChartAppFlow();

    /**
     * Starts calling the server to keep the session alive.
     */
    void startServerKeepAlive();

    /**
     * @return The logged in user region.
     */
    Region getLoggedInUserRegion();

    /**
     * @return The logged in user account information
     */
    CoverageInfo getUserAccount();

    /**
     * Stops making calls to the server in order to keep the session alive.
     */
    void stopServerKeepAlive();

    /**
     * Clear all cookies from cookie manager
     */
    void clearAllCookies();
}
