package org.kp.m.core.usersession.usecase

import java.net.HttpCookie
import java.util.Locale
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2

/**
 * Session facade. Besides the reads the local repository offers, it controls cookies, the access
 * token, screenshots, the activity state and the server keep-alive. stopServerKeepAlive is the
 * counterpart of startServerKeepAlive, and clearAllCookies the counterpart of addCookie and
 * addCookies.
 */
interface UserSessionManager {

    /** Indicates if a user is logged in. */
    val isLoggedIn: Boolean

    /** The current user session. */
    val userSession: ProxyManager

    /** The current user's GUID. */
    val userGUID: String

    /** The current user. */
    val user: UserProfile2

    /** The current user activity session state. */
    val userActivitySessionState: UserActivitySessionState

    /**
     * Whether screenshots are enabled.
     * @return true - screenshots are enabled, false - screenshots are disabled
     */
    fun areScreenShotsEnabled(): Boolean

    /**
     * The setter for UserActivitySessionState
     * @param newActivitySessionState An instance of UserActivitySessionState
     */
    fun setUserActivitySessionStateChange(newActivitySessionState: UserActivitySessionState)

    /** Resets the current session. */
    fun resetSession()

    /**
     * Adds a new cookie to the cookie manager.
     * @param cookie The cookie to add
     */
    fun addCookie(cookie: HttpCookie?)

    /**
     * Adds the cookies of a cookie string to the cookie manager.
     * @param cookieString The cookie string to add
     */
    fun addCookies(cookieString: String)

    /** The user's access token for the session. */
    var accessToken: String

    /**
     * Sets whether screenshots are enabled.
     * @param screenShotEnabled true to enable screenshots
     */
    fun setScreenShotEnabled(screenShotEnabled: Boolean)

    /** The empty token. */
    val emptyToken: String

    /** The current Locale used in the session. */
    val currentSessionLocale: Locale?

    /** Starts listening to MyChart app flow changes. */
    fun startListeningToMyChartAppFlow()

    /** Starts calling the server to keep the session alive. */
    fun startServerKeepAlive()

    /** The logged in user region. */
    val loggedInUserRegion: Region

    /** The logged in user account information. */
    val userAccount: CoverageInfo?

    /** Stops making calls to the server in order to keep the session alive. */
    fun stopServerKeepAlive()

    /** Clear all cookies from cookie manager */
    fun clearAllCookies()
}
