/*
 * Runs the billing and claims screen: it shows a list of coverage and cost items and turns actions
 * from the view model into navigation, dialogs or web views. onCreate first injects dependencies
 * from a lazily built component, then binds the layout, gets the view model, builds the adapter,
 * wires the toolbar and starts observing. The view model sends a viewState, which drives the busy
 * screen and the list, and one-shot CoverageLaunchAction events, which processViewEvent
 * dispatches. Each dispatch records a flow label before and after. Results from the secure web
 * view and picks in the proxy picker go back to the view model through onActivityResult and
 * onProxyMemberClick.
 */
package org.kp.m.coverageandcosts.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.GenericAEMWebViewActivity
import org.kp.m.commons.IntentFactory.buildIntentForExitAppDialog
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.coverageandcosts.R as CoverageR
import org.kp.m.coverageandcosts.databinding.BillingAndClaimBaseBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsEvent
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.NavigationDestination
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.R as NetworkR
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.widget.R
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2

/**
 * Implements ProxyMemberClickListener because showProxyDialog passes this activity to the proxy
 * picker bottom sheet, and the chosen proxy comes back through onProxyMemberClick.
 */
class BillingAndClaimsActivity : AppBaseActivity(), ProxyMemberClickListener {

    /**
     * The injected fields are filled only when coverageAndCostsComponent.inject runs in onCreate.
     * Reading any of them before that throws UninitializedPropertyAccessException, because they
     * are lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built on first access, which is the inject call in onCreate. It uses applicationContext to
     * combine the core and navigation components, so the graph does not hold this activity.
     */
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Assigned in onCreate. onActivityResult, onResume, onProxyMemberClick and the toolbar
     * listener all assume it is already set.
     */
    private lateinit var billingAndClaimsViewModel: CoverageAndCostsViewModel
    private lateinit var billigAndClaimsAdapter: CoverageAndCostsAdapter
    private lateinit var binding: BillingAndClaimBaseBinding

    /**
     * Lets the navigator open this screen for the BillingAndClaims destination. The key and
     * requestCode are ignored and a plain startActivity is used, so the caller never receives a
     * result.
     */
    companion object NavigationHandler :
        NavigationLauncher<NavigationDestination.DocumentsDestination.BillingAndClaims> {

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.DocumentsDestination.BillingAndClaims,
            requestCode: Int?
        ) {
            val intent = Intent(context, BillingAndClaimsActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Used as the fragment tag for every bottom sheet shown here and as the log tag.
         */
        const val TAG = "BillingAndClaimsActivity"
        const val FLOW_BILLING = "Billing"
        const val FLOW_BILLING_CLAIMS = "billing & claims"
        const val FLOW_BILL_PAY = "BillPay"
        const val FLOW_GUEST_PAY = "GuestPay"
        const val FLOW_PENDING_CLAIMS = "PendingClaims"
        const val FLOW_FSSO_WEB_VIEW = "FssoWV"
        const val FLOW_SECURE_WEB_VIEW = "SecureWV"
        const val FLOW_BENEFITS = "Benefits"
        const val FLOW_CONTACT_INFO = "ContactInfo"
        const val FLOW_PREMIUM_BILLING = "PremiumBill"
        const val FLOW_PAYMENT_HISTORY = "PaymentHstr"
        const val FLOW_DUE_DATE_REMINDER_PREF = "DueDateRemPref"
        const val FLOW_DASHBOARD = "Dashboard"
        /**
         * Extra keys for the GenericAEMWebViewActivity intent built in launchSecureWebView.
         */
        const val KEY_GENERIC_WEB_VIEW_URL = "kp.intent.generic.web.view.url"
        const val KEY_GENERIC_WEB_VIEW_TITLE = "kp.intent.generic.web.view.title"
        const val KEY_GENERIC_WEB_VIEW_FILE_UPLOAD = "kp.intent.generic.web.view.file.upload"
        const val KEY_GENERIC_WEB_VIEW_USER_INTERCEPTION = "kp.intent.generic.web.view.user.interception"
        const val KEY_GENERIC_WEB_VIEW_ADDITIONAL_GUID_COOKIE =
            "kp.intent.generic.web.view.generic.shouldSyncAdditionalGuidCookie"
        const val FLOW_PROXY_MEMBER_SELECTED = "Proxy Member Selected"
        /**
         * Sent as the request code in launchNavigateWithRequestCode and matched again in
         * onActivityResult to reload the list.
         */
        const val REQUEST_CODE_BENEFITS_UPDATE = 1007
        /**
         * Prefix joined with the event's toString() in processViewEvent before it is reported to
         * traceManager.
         */
        const val VIEW_EVENT = "KPM - BillingAndClaimsActivity - processViewEvent - "
        const val KEY_HPA_TITLE = "hpaTitle"
        const val KEY_HPA_DESCRIPTION = "hpaDescription"
        const val FLOW_ON_CREATE_CALLED = "On create called"
        /**
         * Format patterns filled by String.format. For example, FLOW_NAVIGATOR_TO with "BillPay"
         * gives "Navigator to -> BillPay".
         */
        const val FLOW_PROCESS_VIEW_EVENT = "ProcessViewEvent - %s"
        const val FLOW_NAVIGATOR_TO = "Navigator to -> %s"
        const val FLOW_BILLING_TOOLBAR_BACK_BUTTON_TAPPED = "Back button tapped"
        const val FLOW_BILLING_ACTION_ON_CREATE_CALLED = "KPM - BillingAndClaimsActivity - onCreate Called"
        const val FLOW_BILLING_ACTION_PUSH_NOTIFICATION_CALLED = "KPM - BillingAndClaimsActivity - launchNotificationPrefScreen Called"
        const val FLOW_BILLING_ACTION_PAYMENT_HISTORY_CALLED = "KPM - BillingAndClaimsActivity - launchPaymentHistory Called"
    }

    /**
     * Any result for request 1007, whatever its resultCode, makes the view model load again with a
     * DismissEvent. Other request codes are left to the base class only.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_BENEFITS_UPDATE) {
            billingAndClaimsViewModel.onCreate(event = CoverageAndCostsEvent.DismissEvent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the next lines, because appFlow and traceManager are
        // lateinit and used right away.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow(
            FLOW_BILLING,
            FLOW_BILLING,
            FLOW_ON_CREATE_CALLED
        )
        traceManager.reportAction(FLOW_BILLING_ACTION_ON_CREATE_CALLED)

        // DataBindingUtil inflates the layout, sets it as the content view and returns its binding
        // in one step.
        binding =
            DataBindingUtil.setContentView(this, CoverageR.layout.activity_billing_and_claims)
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes while the activity is recreated.
        billingAndClaimsViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                CoverageAndCostsViewModel::class.java
            )
        // The adapter gets the view model, so list items can route their clicks back to it.
        billigAndClaimsAdapter =
            CoverageAndCostsAdapter(billingAndClaimsViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(billingAndClaimsViewModel)
        setupToolbar()
        observeViewModel()
    }

    /**
     * The proxy may be null, and it is passed to the view model as it is, along with a
     * DismissEvent.
     */
    override fun onProxyMemberClick(proxy: Proxy?) {
        appFlow.recordFlow(FLOW_BILLING, FLOW_BILLING, FLOW_PROXY_MEMBER_SELECTED)
        billingAndClaimsViewModel.saveSelectedProxy(
            proxy,
            CoverageAndCostsEvent.DismissEvent
        )
    }

    /**
     * Runs on every return to the foreground, so the due date banner reflects changes made on
     * other screens, such as the notification preference screen opened from here.
     */
    override fun onResume() {
        super.onResume()
        billingAndClaimsViewModel.refreshDueDateNotificationBanner()
    }

    /**
     * When finishActivity is true, either closing path ends the activity: tapping OK or cancelling
     * the dialog with back. When it is false, only the dialog closes.
     */
    private fun showErrorDialog(
        @StringRes title: Int = CommonsR.string.error_title,
        @StringRes message: Int,
        finishActivity: Boolean = true
    ) {
        DialogUtils.createAlertDialog(
            this,
            title,
            getString(message),
            R.string.okay,
            0,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                if (finishActivity) {
                    finish()
                }
            }).apply { setOnCancelListener {
            it.dismiss()
            if (finishActivity) finish()
        } }.apply {
            // Touching outside does not close the dialog, so back and OK are the only ways out,
            // and both run the finish logic above.
            setCanceledOnTouchOutside(false)
            show()
            // The positive button is read only after show(), because an AlertDialog creates its
            // buttons while it is being shown.
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    context,
                    org.kp.m.commons.R.color.kp_interactive_blue
                )
            )
        }
    }

    private fun showBillingInfoDialog() {
        PremiumBillingResourceBottomSheet.newInstance().show(
            supportFragmentManager,
            TAG
        )
    }

    /**
     * The arguments are set before show() so the bottom sheet can read them under KEY_HPA_TITLE
     * and KEY_HPA_DESCRIPTION. Null values are stored as null.
     */
    private fun showHpaDialog(title: String?, description: String?) {
        HealthPaymentsAccountBottomSheet.newInstance().apply {
            arguments = Bundle().apply {
                putString(KEY_HPA_TITLE, title)
                putString(KEY_HPA_DESCRIPTION, description)
            }
            show(supportFragmentManager, TAG)
        }
    }

    /**
     * Passes the current proxy's id and this activity as the listener. The picked member comes
     * back through onProxyMemberClick.
     */
    private fun showProxyDialog(proxy: Proxy) {
        ProxyPickerBottomSheetFragment.newInstance(proxy.proxyId, this).show(
            supportFragmentManager,
            TAG
        )
    }

    private fun navigateToGuestPay() {
        navigator.performNavigation(
            this,
            NavigationDestination.AppointmentDestination.LaunchGuestPayRegionSelector
        )
    }

    private fun navigateToBillPay() {
        navigator.performNavigation(
            this,
            NavigationDestination.BillPay.MyChartBillPay
        )
    }

    private fun navigateToContactInfo() {
        navigator.performNavigation(
            this,
            NavigationDestination.ClaimsDestination.LaunchContactUs(false)
        )
    }

    private fun navigateToBenefits() {
        // finish() runs before the navigation starts, so the benefits screen takes this screen's
        // place and back does not return here.
        finish()
        navigator.performNavigation(
            this,
            NavigationDestination.DocumentsDestination.Benefits
        )
    }

    private fun navigateToPendingClaims() {
        navigator.performNavigation(
            this,
            NavigationDestination.DocumentsDestination.PendingClaims
        )
    }

    /**
     * Resolves the action's title resource to a string here, because the destination takes the
     * title text and not a resource id.
     */
    private fun navigateToPremiumBilling(action: CoverageLaunchAction.LaunchPremiumBillPay) {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenAction.MyDocuments(
                categoryTitle = getString(action.titleRes),
                isPremiumBilling = action.isPremiumBilling,
                isFromCoverageAndCosts = true,
                isPremiumBillingInfo = action.isPremiumBillingInfo
            )
        )
    }

    private fun launchFssoWebView(title: String, targetFssoUrl: String, analyticsTag: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.DocumentsDestination.LaunchFssoWebView(title, targetFssoUrl, analyticsTag, FLOW_BILLING_CLAIMS)
        )
    }

    private fun launchSecureWebView(webUrl: String, webTitle: String?) {
        // A null title falls back to "Web View". The intent turns on file upload and extra GUID
        // cookie syncing, and turns off user interception.
        val filteredTitle = webTitle ?: "Web View"
        val intent = Intent(applicationContext, GenericAEMWebViewActivity::class.java).apply {
            putExtra(KEY_GENERIC_WEB_VIEW_URL, webUrl)
            putExtra(KEY_GENERIC_WEB_VIEW_TITLE, filteredTitle)
            putExtra(KEY_GENERIC_WEB_VIEW_FILE_UPLOAD, true)
            putExtra(KEY_GENERIC_WEB_VIEW_USER_INTERCEPTION, false)
            putExtra(
                KEY_GENERIC_WEB_VIEW_ADDITIONAL_GUID_COOKIE,
                true
            )
        }
        startActivity(intent)
    }

    private fun launchExitAppDialog(targetUrl: String) {
        // The target URL is handed to the exit-app dialog intent rather than opened directly.
        buildIntentForExitAppDialog(this, targetUrl).launch()
    }

    /**
     * Logs, reports the action, then opens medical payment history with the migration status from
     * the event.
     */
    private fun launchPaymentHistory(migrationStatus: Boolean) {
        kaiserDeviceLog.i(TAG, "launchPaymentHistory(): Navigate to Payment History Screen")
        traceManager.reportAction(FLOW_BILLING_ACTION_PAYMENT_HISTORY_CALLED)
        navigator.performNavigation(
            this@BillingAndClaimsActivity,
            NavigationDestination.AppointmentDestination.LaunchMedicalPaymentHistoryScreen(migrationStatus)
        )
    }

    /**
     * A null category is logged as "null" but sent to the destination as an empty string through
     * orEmpty(). The channel is always push, and isFromBillPay is set.
     */
    private fun launchNotificationPrefScreen(category: String?) {
        kaiserDeviceLog.i(TAG, "launchNotificationPrefScreen(): Navigate to $category Pref Screen")
        traceManager.reportAction(FLOW_BILLING_ACTION_PUSH_NOTIFICATION_CALLED)
        navigator.performNavigation(
            this@BillingAndClaimsActivity,
            NavigationDestination.ScreenAction.NotificationPreferences(
                category.orEmpty(),
                NotificationChannelType.PUSH_NOTIFICATION.type,
                isFromBillPay = true
            )
        )
    }

    /**
     * Opens the secure web view through the navigator. For example, docPrefData "x" sends request
     * code 1007, so onActivityResult reloads the list, while null docPrefData navigates with a
     * null request code and no reload follows.
     */
    private fun launchNavigateWithRequestCode(
        title: String, targetUrl: String, analyticsTag: String, docPrefData: String?,
        featureName: String, proxyRelationShipId: String?, shouldReloadBenefits: Boolean = false
    ) {
        // A result is only requested when document preferences are passed, so the list can be reloaded
        val requestCode = if (docPrefData != null) REQUEST_CODE_BENEFITS_UPDATE else null
        navigator.performNavigation(
            this,
            NavigationDestination.DocumentsDestination.LaunchSecureWebView(
                title,
                targetUrl,
                analyticsTag,
                docPrefData,
                featureName,
                proxyRelationShipId,
                launchFrom = FLOW_BILLING_CLAIMS
            ),
            requestCode
        )
    }

    /**
     * First records the event's simple class name, then runs the matching navigation or dialog,
     * which gives back a flow label, and finally records that label as the destination. For
     * example, LaunchPaymentMethods opens bill pay and records ("Billing", "BillPay", "Navigator
     * to -> BillPay").
     */
    private fun processViewEvent(viewEvent: CoverageLaunchAction) {
        val intermediateFlow: String
        appFlow.recordFlow(FLOW_BILLING, FLOW_BILLING, String.format(FLOW_PROCESS_VIEW_EVENT, viewEvent.javaClass.simpleName))
        traceManager.reportAction(VIEW_EVENT + viewEvent)
        intermediateFlow = when (viewEvent) {
            is CoverageLaunchAction.LaunchGuestPay, is CoverageLaunchAction.LaunchGuarantorGuestPay -> {
                navigateToGuestPay()
                FLOW_GUEST_PAY
            }
            is CoverageLaunchAction.LaunchHealthPaymentAccountInfo -> {
                showHpaDialog(viewEvent.title, viewEvent.description)
                FLOW_GUEST_PAY
            }
            is CoverageLaunchAction.LaunchPaymentMethods -> {
                navigateToBillPay()
                FLOW_BILL_PAY
            }
            is CoverageLaunchAction.LaunchCoverageSummary -> {
                navigateToContactInfo()
                FLOW_CONTACT_INFO
            }
            is CoverageLaunchAction.LaunchBillingStatement -> {
                navigateToBenefits()
                FLOW_BENEFITS
            }
            is CoverageLaunchAction.LaunchPendingClaims -> {
                navigateToPendingClaims()
                FLOW_PENDING_CLAIMS
            }
            is CoverageLaunchAction.LaunchHelpCenter -> {
                // Shows the generic error dialog with the default title, and closing it finishes
                // this activity.
                showErrorDialog(message = CommonsR.string.error_content)
                FLOW_BILLING
            }
            is CoverageLaunchAction.LaunchFaq -> {
                // Shows a no-connection dialog that keeps this screen open.
                showErrorDialog(
                    title = NetworkR.string.http_no_internet_connection,
                    message = CommonsR.string.error_please_check_network,
                    finishActivity = false
                )
                FLOW_BILLING
            }
            is CoverageLaunchAction.LaunchProxyPickerBottomSheet -> {
                showProxyDialog(proxy = viewEvent.proxy)
                FLOW_BILLING
            }
            is CoverageLaunchAction.LaunchContactUs -> {
                // Shows the killswitch title and message, and keeps this screen open.
                showErrorDialog(title = org.kp.m.core.R.string.killswitch_title, message = org.kp.m.core.R.string.killswitch_message, finishActivity = false)
                FLOW_BILLING
            }
            is CoverageLaunchAction.LaunchSecureWebView -> {
                // Only the first six fields are passed, so shouldReloadBenefits keeps its default
                // of false.
                launchNavigateWithRequestCode(viewEvent.title, viewEvent.targetUrl, viewEvent.analyticsTag,
                    viewEvent.docPrefData, viewEvent.featureName, viewEvent.proxyRelationShipId)
                FLOW_SECURE_WEB_VIEW
            }
            is CoverageLaunchAction.LaunchFssoWebView -> {
                launchFssoWebView(viewEvent.title, viewEvent.targetFssoUrl, viewEvent.analyticsTag)
                FLOW_FSSO_WEB_VIEW
            }
            is CoverageLaunchAction.LaunchInAppBrowser -> {
                launchExitAppDialog(targetUrl = viewEvent.targetUrl)
                FLOW_BILLING
            }
            is CoverageLaunchAction.LaunchGenericAEMWebView -> {
                launchSecureWebView(viewEvent.webUrl, viewEvent.webTitle)
                FLOW_SECURE_WEB_VIEW
            }
            is CoverageLaunchAction.LaunchPremiumBillingResources -> {
                showBillingInfoDialog()
                FLOW_PREMIUM_BILLING
            }
            is CoverageLaunchAction.LaunchPremiumBillPay -> {
                navigateToPremiumBilling(viewEvent)
                FLOW_PREMIUM_BILLING
            }
            is CoverageLaunchAction.LaunchPaymentHistory -> {
                launchPaymentHistory(viewEvent.migrationStatus)
                FLOW_PAYMENT_HISTORY
            }
            is CoverageLaunchAction.LaunchBillingAndPaymentNotificationPref -> {
                launchNotificationPrefScreen(viewEvent.category)
                FLOW_DUE_DATE_REMINDER_PREF
            }
            else -> {
                FLOW_BILLING
            }
        }
        appFlow.recordFlow(
            FLOW_BILLING,
            intermediateFlow,
            String.format(FLOW_NAVIGATOR_TO, intermediateFlow)
        )
    }

    /**
     * The toolbar back icon records a flow to the dashboard and tells the view model the screen is
     * closing before it runs the normal back handling.
     */
    private fun setupToolbar() {
        with(binding.toolbarBillingAndClaim) {
            navigationContentDescription = getString(org.kp.m.commons.R.string.back)
            setNavigationOnClickListener {
                appFlow.recordFlow(
                    FLOW_BILLING, FLOW_DASHBOARD, FLOW_BILLING_TOOLBAR_BACK_BUTTON_TAPPED
                )
                billingAndClaimsViewModel.onCloseClicked()
                onBackPressed()
            }
        }
    }

    /**
     * The load starts before the observers attach. LiveData hands the latest value to a new
     * observer, so a state or event set during this call is still delivered.
     */
    private fun observeViewModel() {
        with(billingAndClaimsViewModel) {
            onCreate(true, CoverageAndCostsEvent.DismissEvent)
            // An event is processed only when getContentIfNotHandled() returns non-null. Otherwise
            // the lambda does nothing, so the same navigation is not started again when the
            // observer is re-attached.
            viewEvents.observe(this@BillingAndClaimsActivity) { consumable ->
                consumable.getContentIfNotHandled()?.run {
                    processViewEvent(this)
                }
            }
            // Every state toggles the busy screen by its loading flag and also submits its item
            // list, so the list updates while loading too.
            viewState.observe(this@BillingAndClaimsActivity) { billingAndClaimsViewState ->
                if (billingAndClaimsViewState.loading) ProgressDialogHandler.showBusyScreen(this@BillingAndClaimsActivity)
                else ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
                billigAndClaimsAdapter.submitList(billingAndClaimsViewState.coverageAndCostsItems)
            }
        }
        binding.apply {
            lifecycleOwner = this@BillingAndClaimsActivity
            billingAndClaimRecyclerview.layoutManager = LinearLayoutManager(this@BillingAndClaimsActivity)
            // Removing the item animator stops change animations when a new list is submitted.
            billingAndClaimRecyclerview.itemAnimator = null
            billingAndClaimRecyclerview.adapter = billigAndClaimsAdapter
        }
    }
}
