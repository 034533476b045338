/*
 * Shows a dialog fragment on the host activity from startActivity, and finishes that activity once
 * the dialog is dismissed.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity

class ShowDialogFragmentLaunch(private val dialogFragment: DialogFragment) : () -> Unit {

    override fun invoke() {
        with(CoroutineScope(Dispatchers.Main)) {
            launch {
                // The cast throws ClassCastException unless startActivity returns a
                // FragmentHostActivity.
                SessionController.activity = SessionController.startActivity() as FragmentHostActivity
                dialogFragment.show(SessionController.activity.supportFragmentManager, "dialogFragment")
                // Runs the show transaction now so that dialog exists below; otherwise dialog may
                // still be null and the dismiss listener would be skipped.
                SessionController.activity.supportFragmentManager.executePendingTransactions()
                dialogFragment.dialog?.setOnDismissListener {
                    SessionController.activity.finish()
                }
            }
        }
    }
}
