/*
 * Shows a sign-in prompt dialog when invoked as a no-argument function, letting the user start
 * biometric sign-in or dismiss.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.ui.AuthDialog

internal class BiometricSignInDialogLaunch(private val title: String, private val message: String) : () -> Unit {

    override fun invoke() {
        // A fresh main-dispatcher scope is made on every call, so the dialog is built and shown on
        // the UI thread.
        with(CoroutineScope(Dispatchers.Main)) {
            launch {
                // The dialog is attached to whatever activity startActivity returns at the moment
                // the coroutine runs.
                AuthDialog(SessionController.startActivity(), title, message).buildDialog()
                        .setPositiveButton(R.string.kpca_sign_in) { dialog, _ ->
                            dialog.dismiss()
                            // The dialog is dismissed before authentication starts, so the sign-in
                            // flow never runs under it.
                            try {
                                SessionController.authenticateWithBiometrics(SessionController.oAuthHandler)
                            } catch (exception: UninitializedPropertyAccessException) {
                                // No OAuth handler yet: fall back to the regular sign-in flow
                                SessionController.authenticate()
                            }
                        }
                        .setNegativeButton(R.string.kpca_dismiss_button) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
        }
    }
}
