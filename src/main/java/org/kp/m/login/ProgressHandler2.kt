/*
 * Holds at most one progress dialog: showing dismisses any earlier dialog before creating and
 * showing a fresh one, and hiding does nothing until a dialog has been created.
 */
package org.kp.m.login

import android.app.Dialog
import android.content.Context

class ProgressHandler2 {
    lateinit var dialog: Dialog

    fun hideProgressScreen() {
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }

    fun showProgressScreen(context: Context) {
        if (::dialog.isInitialized) {
            hideProgressScreen()
        }
        dialog = ProgressDialogs.showProgressBar(context)
        dialog.show()
    }
}
