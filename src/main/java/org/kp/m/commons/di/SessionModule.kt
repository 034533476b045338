/*
 * Provides the session manager and a session service built from it, together with the user session
 * manager and a logger.
 */
package org.kp.m.commons.di

import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.mdk.log.KaiserDeviceLog

class SessionModule {

    fun provideSessionUtil(kpSessionManager: SessionManager, sessionManager: UserSessionManager, logger: KaiserDeviceLog): UserSessionService =
        SessionUtilImpl.create(kpSessionManager, sessionManager, logger)

    /**
     * Obtains the manager through getInstance rather than constructing one.
     */
    fun providesKpSessionManager(): SessionManager {
        return KpSessionManager.getInstance()
    }
}
