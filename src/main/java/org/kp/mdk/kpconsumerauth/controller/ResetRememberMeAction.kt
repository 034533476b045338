/*
 * Clears the remembered user name to an empty string and turns remember-me off through the
 * preference controller for SessionController's context.
 */
package org.kp.mdk.kpconsumerauth.controller

internal object ResetRememberMeAction: () -> Unit {
    override fun invoke() {
        SessionController.getPreferenceController(SessionController.mContext).saveRememberMeUserName("", SessionController.mContext)
        SessionController.getPreferenceController(SessionController.mContext).saveRememberMeState(false)
    }
}
