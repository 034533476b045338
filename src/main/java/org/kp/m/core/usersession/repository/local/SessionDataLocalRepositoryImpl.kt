/*
 * Keeps one process-wide copy of the current user's session data: the login flag, proxy session,
 * coverage account, profile, original GUID, session locale and activity state. Most getters and
 * setters are synchronized on the object. The proxy session and profile getters create empty
 * instances on demand, so callers never receive null from them. setLoggedIn starts a session.
 * resetSession ends it by first calling resetSessionForRegionSwitch, which alone clears only the
 * account and proxy session, so a region change keeps the login and profile.
 */
package org.kp.m.core.usersession.repository.local

import java.util.Locale
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2

/**
 * Process-wide holder of the current user's session data.
 */
object SessionDataLocalRepositoryImpl : UserSessionLocalRepository {
    /**
     * The setter is private, so only setLoggedIn and resetSession change this flag.
     */
    @Volatile
    override var isLoggedIn: Boolean = false
        @Synchronized get
        private set


    private var userSessionValue: ProxyManager? = null

    /**
     * The first read at start or after a reset creates and stores an empty ProxyManager. Later
     * reads return that same instance until setUserSession replaces it.
     */
    override val userSession: ProxyManager
        @Synchronized
        get() {
            if (userSessionValue == null) {
                userSessionValue = ProxyManager()
            }
            return userSessionValue!!
        }

    private var userAccountValue: CoverageInfo? = null

    override val userAccount: CoverageInfo?
        @Synchronized
        get() = userAccountValue

    @Volatile
    private var userValue: UserProfile2? = null

    /**
     * Creates and stores an empty UserProfile2 on first read. After resetSession, reading user or
     * loggedInUserRegion yields a fresh blank profile instead of null.
     */
    override val user: UserProfile2
        @Synchronized
        get() {
            return userValue ?: UserProfile2().also {
                userValue = it
            }
        }

    /**
     * Looked up from the profile's region code on every read, so reading it also creates a blank
     * profile if none is stored.
     */
    override val loggedInUserRegion: Region
        get() = Region.lookupByKpRegionCode(user.region)

    // Reads the stored user without creating one
    override val userGUID: String
        get() = userValue?.guid ?: ""

    /**
     * Set only by setOriginalLoggedInUserGuid and cleared by resetSession. The region-switch reset
     * leaves it.
     */
    private var originalLoggedInUserGuidValue: String? = null

    fun getOriginalLoggedInUserGuid(): String? = originalLoggedInUserGuidValue

    fun setOriginalLoggedInUserGuid(loggedInUserGuid: String) {
        originalLoggedInUserGuidValue = loggedInUserGuid
    }

    /**
     * Null until setLoggedIn captures getCurrentLocale. Neither reset method clears it; only
     * resetCurrentSessionLocale does.
     */
    private var sessionLocale: Locale? = null
    override val currentSessionLocale: Locale?
        get() = sessionLocale

    fun resetCurrentSessionLocale() {
        sessionLocale = null
    }

    /**
     * Sets the flag, then moves the activity state to ACTIVE_LOGGED_IN, then snapshots the locale.
     */
    fun setLoggedIn() {
        isLoggedIn = true
        setUserActivitySessionStateChange(UserActivitySessionState.ACTIVE_LOGGED_IN)
        sessionLocale = getCurrentLocale()
    }

    @Synchronized
    fun setUserSession(session: ProxyManager) {
        userSessionValue = session
    }

    @Synchronized
    fun setUser(user: UserProfile2) {
        userValue = user
    }

    /**
     * Clears the account and proxy session first, then the login flag, profile and original GUID.
     */
    @Synchronized
    fun resetSession() {
        resetSessionForRegionSwitch()
        isLoggedIn = false
        userValue?.reset()
        userValue = null
        originalLoggedInUserGuidValue = null
    }

    /**
     * Clears an existing proxy session in place, or stores a new one if none exists, so the proxy
     * session is non-null afterwards. The login flag, profile and original GUID are untouched.
     */
    @Synchronized
    fun resetSessionForRegionSwitch() {
        setUserAccount(null)
        userSessionValue?.clear();
        if (userSessionValue == null) {
            userSessionValue = ProxyManager()
        }
    }

    @Synchronized
    fun setUserAccount(userAccount: CoverageInfo?) {
        userAccountValue = userAccount
    }

    /**
     * Starts as ACTIVE_NOT_LOGGED_IN. Neither reset restores it; only
     * setUserActivitySessionStateChange and setLoggedIn change it.
     */
    @Volatile
    private var activitySessionState = UserActivitySessionState.ACTIVE_NOT_LOGGED_IN

    override val userActivitySessionState: UserActivitySessionState
        @Synchronized
        get() = activitySessionState

    @Synchronized
    override fun setUserActivitySessionStateChange(newSessionState: UserActivitySessionState) {
        activitySessionState = newSessionState
    }
}
