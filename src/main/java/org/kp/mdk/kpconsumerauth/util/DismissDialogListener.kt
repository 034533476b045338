/*
 * Defines a dialog click listener that only dismisses the dialog, whichever button was pressed.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.DialogInterface

internal class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
