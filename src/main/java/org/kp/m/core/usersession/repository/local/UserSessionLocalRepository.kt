package org.kp.m.core.usersession.repository.local;

import java.util.Locale;

import org.kp.m.core.usersession.usecase.model.UserActivitySessionState;
import org.kp.m.domain.models.user.CoverageInfo;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.domain.models.user.Region;
import org.kp.m.domain.models.user.UserProfile2;

/**
 * Local view of the logged-in user's session. Apart from the activity session state, which has a
 * setter, every method here only reads. UserSessionManager exposes the same reads next to its
 * cookie, token and keep-alive controls.
 */
public interface UserSessionLocalRepository {

    /**
     * Indicates if a user is logged in.
     */
    boolean isLoggedIn();

    /**
     * Returns the current user session
     * @return ProxyManager
     */
    ProxyManager getUserSession();

    /**
     * Returns the current user
     * @return UserProfile2
     */
    UserProfile2 getUser();

    /**
     * Returns the current user's GUID
     * @return String
     */
    String getUserGUID();

    /**
     * Returns the current user activity session state.
     * @return An instance of UserActivitySessionState
     */
    UserActivitySessionState getUserActivitySessionState();

    /**
     * The setter for UserActivitySessionState
     * @param newActivitySessionState An instance of UserActivitySessionState
     */
    void setUserActivitySessionStateChange(UserActivitySessionState newActivitySessionState);

    /**
     * Returns the current Locale used in the session.
     * @return Locale
     */
    Locale getCurrentSessionLocale();

    /**
     * @return The region of the logged in user.
     */
    Region getLoggedInUserRegion();

    /**
     * @return The logged in user account.
     */
    CoverageInfo getUserAccount();

}
