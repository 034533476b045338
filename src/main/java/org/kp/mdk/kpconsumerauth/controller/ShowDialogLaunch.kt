/*
 * Shows a plain title-and-message dialog on the host activity from startActivity, on the main
 * thread.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.ui.AuthDialog
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity

class ShowDialogLaunch(private val title: String,
                       private val message: String) : () -> Unit {

    override fun invoke() {
        with(CoroutineScope(Dispatchers.Main)) {
            launch {
                // Overwrites the shared SessionController.activity; the cast fails if the started
                // activity has another type.
                SessionController.activity = SessionController.startActivity() as FragmentHostActivity
                val authDialog = AuthDialog(SessionController.activity, title, message)
                val dialog = authDialog.buildDialog()
                // Nothing here finishes the host activity when this dialog closes.
                dialog.show()
            }
        }
    }
}
