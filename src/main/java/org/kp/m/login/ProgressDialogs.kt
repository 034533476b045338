/*
 * Builds a title-less dialog with a transparent window that shows the progress layout, and tints
 * that layout's indeterminate progress bar with the interactive blue color. showProgressBar
 * creates the dialog, looks up the bar, tints its drawable and makes the dialog non-cancelable,
 * then returns it without showing it, so callers must call show() themselves.
 */
package org.kp.m.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import org.kp.mdk.kpconsumerauth.R

object ProgressDialogs {

    private fun createProgressDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.kpca_Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(org.kp.mdk.kpconsumerauth.R.layout.kpca_progress_layout)
        return dialog
    }

    private fun tintProgressDrawable(context: Context, drawable: Drawable): Drawable {
        drawable.setColorFilter(
            ContextCompat.getColor(context, R.color.kpca_interactive_blue),
            PorterDuff.Mode.SRC_IN
        )
        return drawable
    }

    fun showProgressBar(context: Context): Dialog {
        val dialog = createProgressDialog(context)
        val progressBar = dialog.findViewById<View>(org.kp.mdk.kpconsumerauth.R.id.interrupt_progress_bar) as ProgressBar
        // mutate() gives this bar its own drawable state, so the color filter does not spread to
        // other views that share the same drawable.
        val mProgressDrawable = progressBar.indeterminateDrawable.mutate()
        tintProgressDrawable(context, mProgressDrawable)
        dialog.setCancelable(false)
        return dialog
    }
}
