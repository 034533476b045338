/*
 * Builds and shows AppCompat alert dialogs: one-button OK dialogs and Yes/Cancel dialogs, each in
 * a string-resource form and a plain-string form, plus a progress dialog built from a layout that
 * is returned without being shown. Each button click is logged through Logger2.step with the
 * button label and the dialog's title, or its message when there is no title. In these helpers
 * only the positive button calls the ConfirmListener. Button text colour is applied in an on-show
 * listener, so it takes effect once the dialog's buttons exist.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import org.kp.consumer.android.ivvsharedlibrary.R

object DialogHelper {

    /**
     * Receives positive-button clicks; Cancel, back-press and outside-touch dismissals do not
     * reach it through these helpers.
     */
    interface ConfirmListener {
        fun onYesClicked()
    }

    /**
     * Resource-id form: the message and the optional title are string resource ids that the dialog
     * resolves. With a null listener, OK only logs and closes the dialog.
     */
    final fun showOkDialog(context: Context,
                           @StringRes titleId: Int?,
                           @StringRes message: Int, cancelable: Boolean, listener: ConfirmListener?)
            : AlertDialog {
        // The log text is built inside the step closure, so the getString calls run only after a
        // click. Example: with titleId null and message pointing at "Session ended", the alert is
        // logged by the name "Session ended".
        val alertDialog = AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.kp_ok) { _, _ ->
                    Logger2.step({
                        "Tap the \"${context.resources.getString(R.string.kp_ok)}\" button on the " +
                                "alert named \"${context.resources.getString(titleId ?: message)}\" "
                    })
                    listener?.onYesClicked()
                }

                .create()
        // The title is set only when one is given; without it the dialog shows just the message
        // and the button.
        if (titleId != null) {
            alertDialog.setTitle(titleId)
        }
        // Buttons are looked up once the dialog is showing, so the colouring is done here rather
        // than straight after create. Both buttons are coloured, although this dialog adds only a
        // positive one.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
        }
        // The dialog is shown before it is returned, so callers receive a visible dialog they can
        // dismiss.
        alertDialog.show()
        return alertDialog
    }

    /**
     * Plain-string form of the OK dialog. The listener defaults to null, and the log names the
     * alert by the title text, or the message text when the title is null.
     */
    fun showOkDialog(context: Context, title: String?, message: String, cancelable: Boolean, listener: ConfirmListener? = null)
            : AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.kp_ok) { _, _ ->
                    Logger2.step({
                        "Tap the \"${context.resources.getString(R.string.kp_ok)}\" button on the " +
                                "alert named \"${title ?: message}\" "
                    })
                    listener?.onYesClicked()
                }

                .create()
        if (title != null) {
            alertDialog.setTitle(title)
        }
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
        }
        alertDialog.show()
        return alertDialog
    }

    /**
     * Yes/Cancel dialog with literal strings. The listener is required because Yes always reports
     * back through it.
     */
    fun showOkCancelDialog(context: Context, title: String?, message: String, cancelable: Boolean, listener: ConfirmListener)
            : AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.kp_common_yes) { _, _ ->
                    Logger2.step({
                        "Tap the \"${context.resources.getString(R.string.kp_common_yes)}\" button on the " +
                                "alert named \"${title ?: message}\" "
                    })
                    // Only Yes calls the listener; the Cancel button below only logs and lets the
                    // dialog close.
                    listener.onYesClicked()
                }

                .setNegativeButton(R.string.kp_common_cancel) { _, _ ->
                    Logger2.step({
                        "Tap the \"${context.resources.getString(R.string.kp_common_cancel)}\" button on the " +
                                "alert named \"${title ?: message}\" "
                    })
                }.create()
        if (title != null) {
            alertDialog.setTitle(title)
        }
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
        }
        alertDialog.show()
        return alertDialog
    }

    /**
     * Resource-id form of the Yes/Cancel dialog. titleId ?: messageId picks the id that is
     * resolved for the log, so a dialog without a title is logged by its message.
     */
    final fun showOkCancelDialog(context: Context,
                                 @StringRes titleId: Int?,
                                 @StringRes messageId: Int, cancelable: Boolean, listener: ConfirmListener)
            : AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
                .setMessage(messageId)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.kp_common_yes) { _, _ ->
                    Logger2.step({
                        "Tap the \"${context.resources.getString(R.string.kp_common_yes)}\" button on the " +
                                "alert named \"${context.resources.getString(titleId ?: messageId)}\" "
                    })
                    listener.onYesClicked()
                }

                .setNegativeButton(R.string.kp_common_cancel) { _, _ ->
                    Logger2.step({
                        "Tap the \"${context.resources.getString(R.string.kp_common_cancel)}\" button on the " +
                                "alert named \"${context.resources.getString(titleId ?: messageId)}\" "
                    })
                }.create()
        if (titleId != null) {
            alertDialog.setTitle(titleId)
        }
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,
                    R.color.kp_blue_midnight))
        }
        alertDialog.show()
        return alertDialog
    }
    /**
     * Inflates layout_progress_dialog and puts the messageId text in its tvMessage view. Unlike
     * the other helpers it does not call show, so the caller must show the dialog and later
     * dismiss it.
     */
    fun createProgressDialog(context: Context, @StringRes messageId: Int, cancelable: Boolean): AlertDialog {
        val inflate = View.inflate(context, R.layout.layout_progress_dialog, null)
        val textView = inflate.findViewById<TextView>(R.id.tvMessage)
        textView.setText(messageId)
        val alertDialog = AlertDialog.Builder(context)
            .setView(inflate)
            .setCancelable(cancelable)
            .create()
        // Uses the same colouring hook as the other dialogs, although this dialog adds no buttons
        // of its own.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.kp_blue_midnight))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.kp_blue_midnight))
        }
        return alertDialog
    }
}
