/*
 * Shows the terms and conditions screen from the stored environment config and client info. It
 * uses showFragment rather than the back-stack variant used for the registration and help screens.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.TNCFragment

internal object SessionControllerShowTermsAndConditionsWebView : () -> Unit {
    override fun invoke() {
        val fragment: TNCFragment =
            TNCFragment.newInstance(
                SessionController.mEnvironmentConfig,
                SessionController.mClientInfo
            )
        SessionController.fragmentHelper.showFragment(fragment)
    }
}
