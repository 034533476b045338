/*
 * Builds and shows a yes/no sign-out confirmation dialog and passes its button presses to a
 * PEMDashboardDialogListener. The private click handler dismisses the dialog before calling the
 * listener, so the listener never runs while the dialog is still open. showLogoutDialog recolors
 * both buttons after showing the dialog and returns the dialog to the caller.
 */
package org.kp.m.login.pemdashboard.view

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import org.kp.m.commons.util.DialogUtils
import org.kp.m.login.R

object LogoutDialogs {
    private fun onLogoutDialogButtonClick(
        logoutDialogClickListener: PEMDashboardDialogListener,
        dialog: DialogInterface,
        which: Int
    ) {
        // Only the positive and negative buttons are handled; any other which value falls through
        // with no dismiss and no callback.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                logoutDialogClickListener.onPositiveButtonClick()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
                logoutDialogClickListener.onNegativeButtonClick()
            }
        }
    }

    fun showLogoutDialog(
        context: Context,
        logoutDialogClickListener: PEMDashboardDialogListener
    ): AlertDialog {
        val alertDialog: AlertDialog = DialogUtils.createAlertDialog(context,
            R.string.dsh_confirm_alert_dialog_title,
            context.getString(R.string.dsh_confirm_alert_dialog_text),
            org.kp.m.widget.R.string.button_yes,
            org.kp.m.widget.R.string.button_no) { dialog, which ->
            onLogoutDialogButtonClick(logoutDialogClickListener, dialog, which)
        }
        alertDialog.show()
        // Recoloring comes after show() because an AlertDialog creates its buttons during show,
        // and getButton returns null before that.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(
                ContextCompat.getColor(context,
                    org.kp.m.commons.R.color.kp_interactive_blue))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(
                ContextCompat.getColor(context,
                    org.kp.m.commons.R.color.kp_interactive_blue))
        return alertDialog
    }
}
