/*
 * Provides the shared screen behavior for the dynamic care gaps activities by turning
 * DynamicCareGapsEvent values into navigation, custom tabs, dialogs and dialer intents. Subclasses
 * must assign viewModelFactory and navigator before any event arrives, then pass events to
 * handleNavigation. handleNavigation sends each known event to one helper and ignores the rest.
 * The confirmation dialog reports back through the DynamicCareGapDialogListener callbacks. Its
 * primary button can end this activity with a result that onActivityResult in another activity of
 * this type reads in order to close itself as well.
 */
package org.kp.m.dashboard.dynamiccaregaps.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.CustomTabsUrlLoader
import org.kp.m.commons.util.DialogUtils
import org.kp.m.dashboard.caregaps.view.setLayoutParamAlmostWidth
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDialogUIModel
import org.kp.m.dashboard.view.DashboardBaseActivity
import org.kp.m.dashboard.view.DashboardDialogs
import org.kp.m.dashboard.view.DynamicCareGapDialogListener
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.widget.R as WidgetR
import org.kp.m.core.R
import org.kp.m.core.di.ViewModelFactory2

open class DynamicCareGapsBaseActivity : DashboardBaseActivity(), CustomTabsUrlLoader,
    DynamicCareGapDialogListener {

    /**
     * Both lateinit fields must be assigned before use, which the detail subclass does through
     * injection; reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var navigator: Navigator

    fun showReturnBackDialog(dialogUIModel: DynamicCareGapsDialogUIModel) {
        val alertDialog =
            DashboardDialogs.createReturnBackConfirmationAlertDialog(this, dialogUIModel)
        // The width is adjusted only after show(), once the dialog's window is on screen.
        alertDialog.show()
        alertDialog.setLayoutParamAlmostWidth()
    }

    fun handleNavigation(event: DynamicCareGapsEvent) {
        // Each handled event maps to exactly one helper. For example, a LaunchPhoneCall event
        // opens the dialer through dialPhoneNumber, and RefreshEvent shows the kill switch dialog
        // rather than reloading. Event types not listed fall to the else branch and do nothing.
        when (event) {
            is DynamicCareGapsEvent.LaunchGenericWebView -> launchGenericWebView(
                event.url,
                event.title
            )
            is DynamicCareGapsEvent.LaunchInAppBrowser -> openCustomTab(event.url)
            is DynamicCareGapsEvent.LaunchEvisit -> navigateToEVisit(event)
            is DynamicCareGapsEvent.RefreshEvent -> showKillSwitchDialog()
            is DynamicCareGapsEvent.LaunchKpathMultipleApptWebview -> navigateToCareGapDetail(event)
            is DynamicCareGapsEvent.LaunchKpathRegularApptWebview -> navigateToCareGapDetailWithBack(
                event
            )
            is DynamicCareGapsEvent.LaunchMakeAnAppointmentWebview -> navigateToGapSummary(event)
            is DynamicCareGapsEvent.LaunchQuestionnaire -> navigateToCareGapByRelId(event.relID)
            is DynamicCareGapsEvent.LaunchConfirmationDialog -> showReturnBackDialog(event.model)
            is DynamicCareGapsEvent.LaunchPhoneCall -> dialPhoneNumber(event.phoneNumber)
            else -> Unit
        }
    }

    fun launchGenericWebView(url: String, webViewTitle: String) {
        // Skips navigation while the activity is finishing, so no new screen is launched on top of
        // one that is closing.
        if (!isFinishing) {
            navigator.performNavigation(
                this,
                NavigationDestination.AccountCommand.LaunchGenericWebview(url, webViewTitle, true, false)
            )
        }
    }

    fun launchPharmacyWebview(url: String, webViewTitle: String) {
        if (!isFinishing) {
            navigator.performNavigation(
                this,
                NavigationDestination.AccountCommand.LaunchPharmacyWebview(
                    webViewTitle,
                    url
                )
            )
        }
    }

    override fun loadUrl(customTabsSession: CustomTabsSession, url: String) {
        // Builds a custom tabs intent bound to the given session and launches the parsed URL in
        // it.
        CustomTabsHelper.createCustomTabsIntent(this, customTabsSession)
            .launchUrl(this, Uri.parse(url))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Close this screen too when the appointment flow reports the primary button was used
        if (requestCode == 9875 && intent != null && intent.getBooleanExtra(
                "org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsBaseActivity.onPrimaryButtonClick",
                false)
            && resultCode == Activity.RESULT_OK
        ) {
           finish()
        }
    }

    override fun onPrimaryButtonClick(dialog: DialogInterface, model: DynamicCareGapsDialogUIModel) {
        // In the appointment case this opens the appointments list and then marks the result with
        // the extra that onActivityResult checks, so the calling activity can close as well.
        if (model.isAppointment) {
                navigator.performNavigation(
                    this,
                    NavigationDestination.BillingCommand.LaunchAppointmentsList(
                        model.isNCal
                    )
                )
            dialog.dismiss()
            val intent = Intent().apply {
                putExtra(
                    "org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsBaseActivity.onPrimaryButtonClick",
                    true
                )
            }
            // setResult must come before finish() for the caller to receive RESULT_OK and the
            // extra.
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // In the non-appointment case this closes without setting a result, so the caller gets
            // the default RESULT_CANCELED and stays open.
            dialog.dismiss()
            finish()
        }
    }

    override fun onSecondaryButtonClick(dialog: DialogInterface) {
        // The secondary button only closes the dialog and leaves the screen open.
        dialog.dismiss()
    }

    fun openCustomTab(url: String) {
        // Hands this activity as the loader, together with sessionUtil and the URL, to
        // CustomTabsHelper.
        CustomTabsHelper().setCallbackForCustomTab(
            this,
            sessionUtil,
            url
        )
    }

    fun navigateToEVisit(
        launchEvisitEvent:
        DynamicCareGapsEvent.LaunchEvisit
    ) {
        // Forwards the event's relID, deploymentDescriptor and evisitType unchanged to the e-visit
        // web view destination.
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchEvisitWebview(
                launchEvisitEvent.relID,
                launchEvisitEvent.deploymentDescriptor,
                launchEvisitEvent.evisitType
            )
        )
    }

    fun showKillSwitchDialog() {
        // Reached through RefreshEvent; it shows an error dialog with the kill switch title,
        // message and OK label, tinted with the mild blue color.
        DialogUtils.showErrorDialog(
            this,
            getString(R.string.killswitch_title),
            getString(R.string.killswitch_message),
            getString(WidgetR.string.kill_switch_ok),
            null,
            ContextCompat.getColor(this, R.color.blue_mild_kp)
        )
    }

    fun navigateToCareGapDetail(event: DynamicCareGapsEvent.LaunchKpathMultipleApptWebview, ) {
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchKpathMultipleApptWebview(
                event.relID,
                event.deploymentDescriptor
            )
        )
    }

    fun navigateToCareGapDetailWithBack(event: DynamicCareGapsEvent.LaunchKpathRegularApptWebview) {
        // Unlike navigateToCareGapDetail, this destination takes an extra true flag alongside
        // relID and deploymentDescriptor.
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchKpathRegularApptWebview(
                event.relID,
                event.deploymentDescriptor,
                true
            )
        )
    }

    fun navigateToCareGapByRelId(relId: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenDestination.LaunchQuestionnairesScreen(relId, "")
        )
    }

    fun navigateToGapSummary(launchMakeAnAppointmentWebview: DynamicCareGapsEvent.LaunchMakeAnAppointmentWebview) {
        navigator.performNavigation(this,
            NavigationDestination.AccountCommand.LaunchMakeAnAppointmentWebview(launchMakeAnAppointmentWebview.relID))
    }

    fun dialPhoneNumber(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in, so "5551234" becomes
        // tel:5551234. The user still places the call, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:" + phoneNumber)
        }
        startActivity(intent)
    }

    companion object

}
