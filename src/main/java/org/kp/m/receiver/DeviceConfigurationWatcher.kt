/*
 * Implements the configuration listener by comparing a new font scale and density with the values
 * stored in the session manager. When a logged-in user's values differ, it resets both session
 * managers and then runs the logout service with the application.
 */
package org.kp.m.receiver

import android.app.Application
import org.kp.m.commons.SessionManager
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService

class DeviceConfigurationWatcher(
    private val application: Application,
    private val kpSessionManager: SessionManager,
    private val sessionManager: UserSessionManager,
    private val sessionUtil: UserSessionService
) : ConfigurationChangeListener {

    private fun logout() {
        sessionManager.resetSession()
        kpSessionManager.resetSession()
        sessionUtil.executeLogout(12, application)
    }

    private fun isFontScaleOrDensityChanged(fontScale: Float, density: Float): Boolean {
        val sessionFontScale = kpSessionManager.getCurrentFontScale()
        val sessionDensity = kpSessionManager.getCurrentDisplayDensity()
        // Floats are compared exactly, so any difference in either value counts as a change:
        // stored 1.0 against 1.15 triggers logout, and so does a changed density alone.
        return sessionFontScale != fontScale || sessionDensity != density
    }

    private fun isUserLoggedIn() = kpSessionManager.isLoggedIn()

    override fun logoutIfFontScaleOrDensityChanged(fontScale: Float, density: Float) {
        // The login check runs first, so the stored values are only read for a logged-in user.
        if (isUserLoggedIn() && isFontScaleOrDensityChanged(fontScale, density))
            logout()
    }
}
