/*
 * Builds and shows a blocking upgrade prompt from the app-upgrade section of a config response.
 * Its single button opens the store link when one is present and then finishes the activity.
 * Nothing is shown when that section is absent or the activity is already finishing.
 */
package org.kp.m.session.view

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.R
import org.kp.m.domain.isKpBlank
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse
import org.kp.m.session.repository.remote.responsemodel.AppUpgradeConfig

fun upgradeAlert(response: AppConfigResponse, activity: Activity) {
    response.globalAppConfig?.appUpgradeConfig?.let { result ->
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.GlobalAlertDialogStyle)
        alertDialogBuilder.setTitle(result.title)
        alertDialogBuilder.setMessage(result.message)
        alertDialogBuilder.setPositiveButton(result.buttonText) { dialog, id -> openAppStoreAndFinish(result, activity, dialog, id) }
        val alertDialog = alertDialogBuilder.create()
        // Together with the next line, this leaves the button as the only way out of the dialog.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)

        if (!activity.isFinishing) {
            // The button only exists once the dialog is shown, so its text size is set in the show
            // listener.
            alertDialog.setOnShowListener { dialog -> styleButtonText(dialog) }
            alertDialog.show()
        }
    }
}

private fun openAppStoreAndFinish(
    result: AppUpgradeConfig,
    action: Activity,
    dialog: DialogInterface,
    id: Int
) {
    if (!result.appStoreUrl.isKpBlank()) {
        action.startActivity(IntentFactory.buildIntentForExternalUrl(result.appStoreUrl))
    }
    // Runs even when the store link is blank, so the user can't continue past the prompt.
    action.finish()
}

private fun styleButtonText(dialog: DialogInterface) {
    val alertDialog = dialog as AlertDialog
    val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    button?.textSize = 16f
}
