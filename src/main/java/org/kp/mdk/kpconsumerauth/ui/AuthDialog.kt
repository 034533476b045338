/*
 * Builds non-cancelable alert dialogs that show a title and message, and records the same title
 * and message as an analytics error whenever a context is present. The no-argument builder
 * finishes SessionController.activity on dismiss or cancel. The overload takes its own button
 * label and callback instead. showDialog builds the default dialog and shows it at once.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper

import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil

class AuthDialog(
    val context: Context?,
    val title: String,
    val message: String
) {

    @VisibleForTesting
    internal var dynaTraceUtil : DynaTraceUtil? = null

    /**
     * The failure is logged while the dialog is being built, so it is recorded even if the builder
     * is never shown. The positive button has no listener, but tapping it dismisses the dialog,
     * which fires the dismiss listener.
     */
    fun buildDialog(): AlertDialog.Builder {
      context?.let {
            reportFailureToDynatrace(title, message, it)
      }
        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context?.getString(R.string.kpca_dismiss_button), null)
            .setOnDismissListener { SessionController.activity.finish() }
            .setOnCancelListener { SessionController.activity.finish() }
    }

    /**
     * This works like the default builder, except that the caller chooses the button label and
     * what runs on dismiss or cancel.
     */
    fun buildDialog(buttonString: String, onDismiss: () -> Unit): AlertDialog.Builder {
        context?.let {
            reportFailureToDynatrace(title, message, it)
      }
        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonString, null)
            .setOnDismissListener { onDismiss() }
            .setOnCancelListener { onDismiss() }
    }

    /**
     * Records an ErrorInfo with the fixed code "-1" through the Dagger component's kpAnalytics.
     */
    private fun reportFailureToDynatrace(title: String, message: String, context: Context) {
        DaggerWrapper.getComponent(context).kpAnalytics.recordError(ErrorInfo("-1",title, message))
    }

    fun showDialog() {
        buildDialog().show()
    }
}
