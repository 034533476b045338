/*
 * Shows a modal MyChart error dialog with one positive button, which is the only way to close it
 * and which calls the given listener.
 */
package org.kp.m.carecompanion.view

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.R
import org.kp.m.widget.R as WidgetR

fun createMyChartErrorDialog(context: Context, clickListener: DialogInterface.OnClickListener) {
    val builder = MaterialAlertDialogBuilder(context)
        .setTitle(R.string.killswitch_title)
        .setMessage(R.string.killswitch_message)
        .setPositiveButton(WidgetR.string.kill_switch_ok, clickListener)
    val dialog: AlertDialog = builder.create()
    // With both flags off, neither the back button nor a tap outside the dialog can dismiss it.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
    // The dialog creates its buttons only in show(), so the colour can be set only after that
    // call.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
        ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue)
    )
}
