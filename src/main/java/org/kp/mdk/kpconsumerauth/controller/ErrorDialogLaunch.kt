/*
 * Shows an authentication error dialog for one error on the given activity, after telling the
 * event handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.appcompat.app.AppCompatActivity
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog

internal class ErrorDialogLaunch(private val error: AuthError,
                                 private val activity: AppCompatActivity) : () -> Unit {

    override fun invoke() {
        // With no event handler set, no notification happens and the dialog still shows.
        SessionController.mEventHandler?.willDisplayError(error)
        // Passes the user's disabled reason code when the error carries a user, otherwise null.
        val authErrorDialog = AuthErrorDialog.newInstance(error, error.user?.disabledReasonCode)
        SessionController.fragmentHelper.showDialogFragment(authErrorDialog, "AuthErrorDialog", SessionController.mContext, activity)
    }
}
