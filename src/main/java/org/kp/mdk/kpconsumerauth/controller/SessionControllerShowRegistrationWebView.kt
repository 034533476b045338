/*
 * Builds a self-registration fragment from SessionController's stored environment config and
 * client info, then shows it through the back-stack variant of fragmentHelper.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.SelfRegisterFragment

internal object SessionControllerShowRegistrationWebView : () -> Unit {
    override fun invoke() {
        val fragment: SelfRegisterFragment =
            SelfRegisterFragment.newInstance(
                SessionController.mEnvironmentConfig,
                SessionController.mClientInfo
            )
        SessionController.fragmentHelper.showAndAddToBackStackFragment(fragment)
    }
}
