/*
 * Singleton function that pushes a forgot-user-ID screen onto the back stack, built from the
 * session's current environment config and client info.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.ForgotUserIDFragment

internal object ForgotUserIdLaunch : () -> Unit {

    override fun invoke() {
        SessionController.fragmentHelper.showAndAddToBackStackFragment(
                ForgotUserIDFragment.newInstance(SessionController.mEnvironmentConfig, SessionController.mClientInfo))
    }
}
