package org.kp.m.core.usersession.repository.local

import java.util.Locale
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2

/**
 * Local view of the logged-in user's session. Apart from the activity session state, which has a
 * setter, every member here only reads. UserSessionManager exposes the same reads next to its
 * cookie, token and keep-alive controls.
 */
interface UserSessionLocalRepository {

    /** Indicates if a user is logged in. */
    val isLoggedIn: Boolean

    /** The current user session. */
    val userSession: ProxyManager

    /** The current user. */
    val user: UserProfile2

    /** The current user's GUID. */
    val userGUID: String

    /** The current user activity session state. */
    val userActivitySessionState: UserActivitySessionState

    /**
     * The setter for UserActivitySessionState
     * @param newActivitySessionState An instance of UserActivitySessionState
     */
    fun setUserActivitySessionStateChange(newActivitySessionState: UserActivitySessionState)

    /** The current Locale used in the session. */
    val currentSessionLocale: Locale?

    /** The region of the logged in user. */
    val loggedInUserRegion: Region

    /** The logged in user account. */
    val userAccount: CoverageInfo?
}
