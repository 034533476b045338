/*
 * Clears stored sessions and revokes the refresh token, returns to the front door with a cleared
 * stack when a front-door config exists, then shows an error dialog whose wording depends on
 * whether the password was changed.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.R

internal class DeleteCredentialsAction(private val passwordChanged: Boolean) : () -> Unit {
    override fun invoke() {
        SessionController.clearStoredSessions()
        SessionController.refreshTokenController.revokeRefreshToken(
            SessionController.mContext,
            SessionController.oauthRequestBuilder,
            SessionController.oauthRequests
        )
        SessionController.frontDoorConfig?.let {
            SessionController.showFrontDoorWithClearStack(it)
        }
        // True shows the temporary-password error; false shows the password-changed dialog with a
        // sign-in button for biometrics.
        if (passwordChanged)
            SessionController.showDialog(
                SessionController.mContext.getString(R.string.kpca_error),
                SessionController.mContext.getString(R.string.kpca_temporary_password_message)
            ) else {
            SessionController.showDialogWithSignInButtonForBiometrics(
                SessionController.mContext.getString(R.string.kpca_password_changed_title),
                SessionController.mContext.getString(R.string.kpca_error_last_password_reset_datetime_did_not_match_message)
            )
        }
    }
}
