/*
 * Checks whether the user session is still valid, sends logout or delegate-login broadcasts when
 * it is not, and extends or timestamps the UI session on user activity. Two managers share the
 * work: one reports login and activity state, the other tracks the UI session, its locale and the
 * activity timestamps. executeLogout only sends an implicit broadcast with a fixed action and
 * category; it clears no state itself.
 */
package org.kp.m.commons

import android.content.Context
import android.content.Intent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState
import org.kp.mdk.log.KaiserDeviceLog

class SessionUtilImpl private constructor(
    private val kpSessionManager: SessionManager,
    private val sessionManager: UserSessionManager,
    private val logger: KaiserDeviceLog
) : UserSessionService {

    companion object Factory {
        fun create(kpSessionManager: SessionManager, sessionManager: UserSessionManager, logger: KaiserDeviceLog): UserSessionService {
            return SessionUtilImpl(kpSessionManager, sessionManager, logger)
        }
    }

    /**
     * Returns true only from the not-logged-in branch, whatever the activity state. A logged-in
     * user always gets false: with a null locale, for example, it sends logout reason 11, restarts
     * the tracker and still returns false.
     */
    override fun checkSessionOfUser(context: Context, isFromUserInteraction: Boolean): Boolean {
        when {
            !sessionManager.isLoggedIn -> {
                when (sessionManager.userActivitySessionState) {
                    // Inactive but marked logged in: sends the delegate-login broadcast and moves
                    // to INACTIVE_LOGGING_OUT, so a later check in that state falls into the empty
                    // branch and sends nothing.
                    UserActivitySessionState.INACTIVE_LOGGED_IN -> {
                        sendDelegateLoginBroadcast(context)
                        sessionManager.setUserActivitySessionStateChange(
                            UserActivitySessionState.INACTIVE_LOGGING_OUT)
                    }
                    UserActivitySessionState.ACTIVE_NOT_LOGGED_IN -> {
                        logger.i("Commons:SessionUtilImpl", "User is already logged out")
                        // Reason 10 is sent here only when the check came from user interaction.
                        if (isFromUserInteraction)
                            executeLogout(
                                10,
                                context
                            )
                    }
                    UserActivitySessionState.INACTIVE_LOGGING_OUT -> {
                    }
                    else -> {
                        // Any other state while not logged in, including a null one, is logged as
                        // an error and forces logout with reason 10.
                        logger.e("Commons:SessionUtilImpl", "User should be logged in - logging out")
                        executeLogout(
                            10,
                            context
                        )
                    }
                }
                return true
            }
            sessionManager.isLoggedIn && kpSessionManager.currentSessionLocale == null -> {
                executeLogout(11, context)
                // The tracker restarts even right after the logout broadcast.
                kpSessionManager.startUISessionTracker()
            }
            else -> {
                kpSessionManager.startUISessionTracker()
            }
        }
        return false
    }

    private fun sendDelegateLoginBroadcast(context: Context) {
        val intent = Intent().apply {
            action = "org.kp.m.receiver.delegate.release"
            addCategory("org.kp.m.receiver.main.release")
            putExtra("delegate", "LOGIN")
            // This private method is reached only from the not-logged-in branch, so this extra is
            // false there.
            putExtra("kp.intent.extra.was.logged.in", sessionManager.isLoggedIn)
            putExtra("org.kp.m.session.logout.reasoncode", 1)
        }
        context.sendBroadcast(intent)
    }

    override fun executeLogout(sessionLogoutReasonCode: Int, context: Context) {
        val intent = Intent().apply {
            action = "org.kp.m.receiver.delegate.release"
            addCategory("org.kp.m.receiver.main.release")
            putExtra(
                "event",
                "org.kp.m.session.logout"
            )
            putExtra(
                "org.kp.m.session.logout.reasoncode",
                sessionLogoutReasonCode
            )
            putExtra("kp.intent.extra.was.logged.in", sessionManager.isLoggedIn)
        }
        context.sendBroadcast(intent)
    }

    override fun setUiSession(context: Context) {
        // Does nothing when the user is not logged in.
        if (sessionManager.isLoggedIn)
            kpSessionManager.extendUISession(context)
    }

    override fun setUserActivityTimeStamp() {
        kpSessionManager.setLastUserActivityTimestamp()
    }
}
