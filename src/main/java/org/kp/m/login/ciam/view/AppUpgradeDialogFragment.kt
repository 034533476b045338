/*
 * Shows a blocking upgrade prompt built from the app-upgrade part of the app config response. When
 * that config path is present, its title, message and button text fill an AlertDialog. The button
 * opens the app-store URL if it is non-blank and then finishes the host activity. The dialog can't
 * be dismissed with the back button or by touching outside it.
 */
package org.kp.m.login.ciam.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import org.kp.m.commons.IntentFactory
import org.kp.m.domain.isKpBlank
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse
import org.kp.m.session.repository.remote.responsemodel.AppUpgradeConfig

class AppUpgradeDialogFragment(private val responseModel: AppConfigResponse?) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // If any link in this chain is null, an empty dialog with no button is created, and the
        // user has no way to dismiss it.
        responseModel?.globalAppConfig?.appUpgradeConfig?.let { appUpgradeConfig ->
            with(builder) {
                setMessage(appUpgradeConfig.message)
                setTitle(appUpgradeConfig.title)
                setPositiveButton(appUpgradeConfig.buttonText) { _, _ -> onUpgradeClicked(appUpgradeConfig) }
            }
        }
        isCancelable = false
        return builder.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireDialog().setCanceledOnTouchOutside(false)
    }

    private fun onUpgradeClicked(appUpgradeConfig: AppUpgradeConfig) {
        if (!appUpgradeConfig.appStoreUrl.isKpBlank()) {
            activity?.startActivity(IntentFactory.buildIntentForExternalUrl(appUpgradeConfig.appStoreUrl))
        }
        activity?.finish()
    }
}
