/*
 * Shows the sign-in help screen, built from SessionController's stored environment config and
 * client info, and pushes it onto the back stack.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment

internal class SessionControllerShowSignInHelpView(private val userIDFoundCallback: OnUserIDFoundListener) :
    () -> Unit {
    override fun invoke() {
        val fragment: SignInHelpFragment =
            SignInHelpFragment.newInstance(
                SessionController.mEnvironmentConfig,
                SessionController.mClientInfo
            )
        // The listener is attached before the fragment is shown, so it is already in place when
        // the screen appears.
        fragment.setOnUserIDFoundListener(userIDFoundCallback)
        // Registers the fragment under the tag "HELP".
        SessionController.fragmentHelper.showAndAddToBackStackFragmentWithTag(fragment, "HELP")
    }
}
