/*
 * Switches the environment by storing the new config and re-running SessionController.initialize.
 * It keeps the existing context, client info, OAuth client info and event handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

internal class SessionControllerUpdateEnvironment(private val env: EnvironmentConfig) :
    () -> SessionController {
    override fun invoke(): SessionController {
        // Assigned before initialize, so the call below reads the new config from the shared
        // field. The result of initialize is returned unchanged.
        SessionController.mEnvironmentConfig = env
        return SessionController.initialize(
            SessionController.mContext,
            SessionController.mEnvironmentConfig,
            SessionController.mClientInfo,
            SessionController.mOAuthClientInfo,
            SessionController.mEventHandler
        )
    }
}
