/*
 * Shows a warning dialog that can't be cancelled. It either passes a sign-in choice to the
 * listener given in the constructor or just closes.
 */
package org.kp.m.session.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import org.kp.mobile.session.R

class SignInWarningDialogFragment(private val isDeviceRootedListener: SignInButtonListener) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.warning_message)
            .setTitle(R.string.warning)
            .setPositiveButton(R.string.sign_in_button_text) { _, _ ->
                isDeviceRootedListener.signInButtonClicked()
            }
            .setNegativeButton(R.string.close_button_text) { dialog, _ ->
                dialog.dismiss()
            }
        // Setting this on the fragment means back presses and outside taps do not dismiss the
        // dialog, so only its two buttons end it.
        isCancelable = false
        return builder.create()
    }
}
