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
class WrongOrgAlert(val orgId: String?): MismatchedOrgHandler, Serializable {

    /**
     * Same flow as MismatchedOrgAlert, but it uses the wrong-org strings and has no show or
     * dismiss callbacks.
     */
    override fun showMismatchedOrgAlertDialog(context: Context, deepLink: DeepLink) {
        // A non-empty orgId offers logout with the pending link. Otherwise only the wrong-org
        // message is shown.
        if (!TextHelper.isEmpty(orgId)) {
            DialogHelper.showDialog(context, 0, R.string.wp_pn_wrong_org_logout_android, 0, 0, false,
                object : DialogHelper.AlertDialogActionListener {
                    // The org id and pending link must both be stored before logout starts.
                    // AlertProvider is removed from the incoming params before the pending link is
                    // built.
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

                    // Declining leaves the org id, the pending link and the session unchanged.
                    override fun onNegativeButton(dialog: DialogInterface, which: Int) {
                        //do nothing.
                    }

                    override fun onDismiss(dialog: DialogInterface) {
                        handleDismiss(dialog, context)
                    }
                }
            )
        } else {
            // if we are pending a deep link and we have no org id, alert the user and exit.
            DialogHelper.showDialog(context, 0, R.string.wp_pn_wrong_org_android, 0,
                object : DialogHelper.AlertDialogDismissListener {
                    override fun onPositiveButton(dialog: DialogInterface, which: Int) {}
                    override fun onDismiss(dialog: DialogInterface) {
                        handleDismiss(dialog, context)
                    }
                }
            )
        }
    }

    /**
     * Only a host context that listens for dialog dismissals is notified. There is no extra
     * callback here.
     */
    private fun handleDismiss(dialog: DialogInterface, context: Context) {
        if (context is ProgressDialogFragment.DialogDismissListener) {
            context.onDismiss(dialog)
        }
    }
}
