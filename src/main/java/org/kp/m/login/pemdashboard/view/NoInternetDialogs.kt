/*
 * Builds and immediately shows a no-internet alert with an OK button and no click listener, then
 * recolors that button.
 */
package org.kp.m.login.pemdashboard.view

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import org.kp.m.commons.util.DialogUtils

object NoInternetDialogs {
    fun createAndShowNoInternetAlert(context: Context) {
        val alertDialog: AlertDialog = DialogUtils.createAlertDialog(context,
            org.kp.m.network.R.string.http_no_internet_connection,
            context.getString(org.kp.m.commons.R.string.error_please_check_network),
            org.kp.m.widget.R.string.button_ok, 0, null)
        alertDialog.show()
        // Only the positive button is recolored, and only after show(), since the dialog's buttons
        // exist only once it is shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context,
                org.kp.m.commons.R.color.kp_interactive_blue))
    }
}
