package epic.mychart.android.library.deeplink

import android.content.Context
import android.content.DialogInterface
import com.brivitra.patientengagement.core.deeplink.DeepLink
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.MismatchedOrgHandler
import epic.mychart.android.library.R
import epic.mychart.android.library.dialogs.DialogHelper
import epic.mychart.android.library.fragments.ProgressDialogFragment
import epic.mychart.android.library.general.DeepLinkHandler
import epic.mychart.android.library.pushnotifications.PendingNotificationOrg
import epic.mychart.android.library.utilities.TextHelper
import epic.mychart.android.library.utilities.ViewUtils
import java.io.Serializable

/**
 * Shows an alert dialog indicating there's a mismatch between the org id of the deep link and the user's current org.
 * Offers the user the option to relog in with the deep link org.  If they choose not to the dialog will be dismissed.
 */
class MismatchedOrgAlert(val orgId: String?, private val didShowAlert: (() -> Unit)? = null, private val onDismissAlert: (() -> Unit)? = null): MismatchedOrgHandler, Serializable {
    /**
     * didShowAlert fires before either dialog is built. With no org id the user only sees a
     * message. With one, the user can log out and come back through the link.
     */
    override fun showMismatchedOrgAlertDialog(
        context: Context,
        deepLink: DeepLink
    ) {
        didShowAlert?.invoke()
        // Both null and empty orgId take the message-only branch.
        if (orgId == null || TextHelper.isEmpty(orgId)) {
            // if we are pending a deep link and we have no org id, alert the user and exit.
            DialogHelper.showDialog(context, 0, R.string.wp_generic_incorrect_org_message, 0,
                object : DialogHelper.AlertDialogDismissListener {
                    override fun onPositiveButton(dialog: DialogInterface, which: Int) {}
                    override fun onDismiss(dialog: DialogInterface) {
                        handleDismiss(dialog, context)
                    }
                }
            )
        } else {
            // if we are pending a deep link and have an org id, show logout alert and handle
            // navigating the user to the deep link.
            DialogHelper.showDialog(context, 0, R.string.wp_generic_incorrect_org_logout_message, 0, 0, false,
                object : DialogHelper.AlertDialogActionListener {
                    // Order matters here. AlertProvider is removed from the incoming link's params
                    // before the pending link is built from it. The org id and pending link are
                    // both set before logout starts.
                    override fun onPositiveButton(dialog: DialogInterface, which: Int) {
                        // Set PendingNotification org id
                        PendingNotificationOrg.getInstance().setOrgId(orgId)

                        // Remove alert provider param
                        deepLink.params.remove(DeepLinkParam.AlertProvider)

                        // Set the pending deep link, so the Deep Link executes after login
                        val loginDeepLink = epic.mychart.android.library.general.DeepLink.fromContext(deepLink)
                        DeepLinkHandler.pendingDeepLink = loginDeepLink
                        ViewUtils.logout(context, false, false)
                    }

                    // Declining stores no org id or pending link and does not log out.
                    override fun onNegativeButton(dialog: DialogInterface, which: Int) {
                        //do nothing.
                    }

                    override fun onDismiss(dialog: DialogInterface) {
                        handleDismiss(dialog, context)
                    }
                }
            )
        }
    }

    /**
     * Both dialogs route their dismissal here. A host context that listens for dialog dismissals
     * is told first, then the optional onDismissAlert runs.
     */
    private fun handleDismiss(dialog: DialogInterface, context: Context) {
        if (context is ProgressDialogFragment.DialogDismissListener) {
            context.onDismiss(dialog)
        }
        onDismissAlert?.invoke()
    }
}
