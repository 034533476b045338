/*
 * Shows and hides a single app-wide modal progress dialog, kept in the shared dialog field.
 * showProgressBar replaces any existing dialog, tints its spinner, makes it non-cancelable and
 * shows it. hideProgressBar dismisses the dialog and clears the field only when the dialog's
 * window is actually showing. Every screen that calls it works on this one object.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import org.kp.mdk.kpconsumerauth.R

object ProgressHandler {
    private const val TAG = "ProgressHandler"
    /**
     * Holds the latest dialog: set by showProgressBar and reset to null by hideProgressBar.
     */
    var dialog: Dialog? = null

    internal fun printLog() {
    }

    private fun createDialog(context: Context): Dialog? {
        try {
            // Any error while dismissing is swallowed, so a new dialog is still built, for example
            // after the old window is already gone.
            if (null != dialog) dialog!!.dismiss()
        } catch (e: java.lang.Exception) {
        }
        val dialog = Dialog(context, R.style.kpca_Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.kpca_progress_layout)
        return dialog
    }

    private fun setColorFilter(context: Context, drawable: Drawable): Drawable {
        // API 29 and later use BlendModeColorFilter; older versions use the PorterDuff overload.
        val isQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (isQ) {
            drawable.colorFilter = BlendModeColorFilter(
                ContextCompat.getColor(context, R.color.kpca_interactive_blue),
                BlendMode.SRC_IN
            )
        } else {
            drawable.setColorFilter(
                ContextCompat.getColor(context, R.color.kpca_interactive_blue),
                PorterDuff.Mode.SRC_IN
            )
        }
        return drawable
    }

    fun hideProgressBar() {

        val pb = dialog?.findViewById<View>(R.id.interrupt_progress_bar) as ProgressBar?
        pb?.visibility = View.INVISIBLE
        val d = dialog
        // A dialog that exists but is not visible stays referenced until the next showProgressBar
        // replaces it.
        if (d?.isShowing == true && d.window?.decorView?.isShown == true) {
            try {
                d.dismiss()
            } catch (ex: java.lang.Exception) {
                printLog()
            }
            dialog = null
        }
    }

    fun showProgressBar(context: Context): ProgressBar? {
        dialog = createDialog(context)
        val pb = dialog?.findViewById<View>(R.id.interrupt_progress_bar) as ProgressBar?
        val progressDrawable =
            pb?.indeterminateDrawable?.mutate()
        progressDrawable?.let { setColorFilter(context, it) }
        // The Back key cannot cancel the dialog; only hideProgressBar closes it.
        dialog?.setCancelable(false)
        dialog?.show()
        return pb
    }
}
