/*
 * Hosts the benefits and coverage screen. onCreate injects dependencies, binds the layout to a
 * CoverageAndCostsViewModel and then starts observing it. The view model's view state drives the
 * busy screen, the dual choice banner and the list adapter. Its view events are turned by
 * processViewEvent into navigation, dialogs or a banner collapse. Each handled event is recorded
 * to AppFlow twice: once on entry with the action's class name and once with the name of the
 * screen it leads to. Member choices from the proxy picker and returns from the secure web view
 * feed back into the view model as retry events.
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
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.BenefitsAndCoverageBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsEvent
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.CoverageLaunchAction
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.sharedfeatures.dualchoice.view.collapseDetails
import org.kp.m.sharedfeatures.dualchoice.view.initDualChoiceView
import org.kp.mdk.log.KaiserDeviceLog
import javax.inject.Inject
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.R as CoreR
import org.kp.m.network.R as NetworkR
import org.kp.m.widget.R as WidgetR

class BenefitsAndCoverageActivity : AppBaseActivity(), ProxyMemberClickListener {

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

    private lateinit var benefitsAndCoverageViewModel: CoverageAndCostsViewModel
    private lateinit var benefitsAndCoverageAdapter: CoverageAndCostsAdapter
    private lateinit var binding: BenefitsAndCoverageBinding

    /**
     * Built on first access, which is the inject call in onCreate; it reads applicationContext, so
     * it must not be touched before the activity is attached.
     */
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Finishes this screen before navigating, so it does not stay on the back stack under billing;
     * the navigator is still handed this activity as its context.
     */
    private fun navigateToBilling() {
        finish()
        navigator.performNavigation(
            this,
            NavigationDestination.DocumentsDestination.BillingAndClaims,
        )
    }

    private fun navigateToContactInfo() {
        navigator.performNavigation(
            this,
            NavigationDestination.ClaimsDestination.LaunchContactUs(false),
        )
    }

    private fun navigateToDmc() {
        navigator.performNavigation(
            context = this@BenefitsAndCoverageActivity,
            key = NavigationDestination.HelpDestination.LaunchDmc()
        )
    }

    private fun showExitAppDialog(targetUrl: String) {
        val dialogIntent = IntentFactory.buildIntentForExitAppDialog(this@BenefitsAndCoverageActivity, targetUrl)
        dialogIntent.launch()
    }

    /**
     * Both web view launches pass the same fixed launchFrom value, so the destination cannot tell
     * which entry on this screen opened it.
     */
    private fun navigateToFssoWebView(title: String, targetFssoUrl: String, analyticsTag: String) {
        navigator.performNavigation(
            context = this,
            key = NavigationDestination.DocumentsDestination.LaunchFssoWebView(
                title = title,
                targetFssoUrl = targetFssoUrl,
                analyticsTag = analyticsTag,
                launchFrom = "benefits & coverage"
            )
        )
    }

    private fun navigateToCostEstimate(searchCategory: SearchCategory) {
        navigator.performNavigation(
            this,
            NavigationDestination.DocumentsDestination.LaunchPopularSearches(
                searchCategory = searchCategory,
            )
        )
    }

    private fun collapseDualChoiceDetails(newDesign: Boolean) {
        binding.layoutDualChoice.collapseDetails(
            newDesign
        )
    }

    /**
     * Hands the sheet the current proxy id and this activity, which implements
     * ProxyMemberClickListener, together with a fixed fragment tag.
     */
    private fun showProxySelectionDialog(proxy: Proxy) {
        ProxyPickerBottomSheetFragment.newInstance(proxy.proxyId, this)
            .show(supportFragmentManager, "Coverage & Costs:BenefitsAndCoverageActivity")
    }

    private fun setupDualChoiceView(dualChoiceMessageModel: DualChoiceMessageModel) {
        binding.layoutDualChoice.initDualChoiceView(
            dualChoiceMessageModel = dualChoiceMessageModel,
            shouldAnimate = benefitsAndCoverageViewModel.isVisitingCoverageInfoFirstTimeInCurrentSession(),
            listener = benefitsAndCoverageViewModel,
            buildConfiguration = buildConfiguration,
            userSessionManager = sessionManager,
        )
        // The animate flag is read first, while building the banner above, and only then does this
        // call record the display for the session.
        benefitsAndCoverageViewModel.setDualChoiceDisplayedInCurrentSession()
    }

    private fun navigateToSecureWebView(
        title: String,
        targetUrl: String,
        analyticsTag: String,
        docPrefData: String?,
        featureName: String,
        proxyRelationShipId: String?,
        wellnessBenefits: Boolean,
    ) {
        // A request code is attached only when docPrefData is present, so only those launches come
        // back through onActivityResult; without docPrefData it is a plain launch.
        navigator.performNavigation(
            context = this,
            key = NavigationDestination.DocumentsDestination.LaunchSecureWebView(
                title = title,
                targetUrl = targetUrl,
                analyticsTag = analyticsTag,
                docPrefData = docPrefData,
                featureName = featureName,
                proxyRelationShipId = proxyRelationShipId,
                isWellnessBenefits = wellnessBenefits,
                launchFrom = "benefits & coverage",
            ),
            // The request code is the one handled in onActivityResult
            integer = if (docPrefData != null) BillingAndClaimsActivity.REQUEST_CODE_BENEFITS_UPDATE else null
        )
    }

    /**
     * Maps each launch action to one helper and to a screen name for flow logging. Actions that
     * stay on this screen, and any action not listed, log "Benefits". For example, LaunchAutoPay
     * calls navigateToBilling and then records "Navigator to -> Billing".
     */
    private fun processViewEvent(viewEvent: CoverageLaunchAction) {
        // Logged before the branch runs, using the action's class name; the destination name is
        // logged after the branch.
        appFlow.recordFlow("Benefits", "Benefits", "ProcessViewEvent - ${viewEvent.javaClass.simpleName}")
        traceManager.reportAction("KPM - BenefitsAndCoverageActivity - processViewEvent - $viewEvent")
        val launchingScreenName: String = when (viewEvent) {
            is CoverageLaunchAction.LaunchPopularSearches -> {
                navigateToCostEstimate(viewEvent.searchCategory)
                "CostEstimate"
            }
            is CoverageLaunchAction.LaunchSecureWebView -> {
                navigateToSecureWebView(
                    title = viewEvent.title,
                    targetUrl = viewEvent.targetUrl,
                    analyticsTag = viewEvent.analyticsTag,
                    docPrefData = viewEvent.docPrefData,
                    featureName = viewEvent.featureName,
                    proxyRelationShipId = viewEvent.proxyRelationShipId,
                    wellnessBenefits = viewEvent.isWellnessBenefits,
                )
                "SecureWV"
            }
            is CoverageLaunchAction.LaunchFssoWebView -> {
                navigateToFssoWebView(
                    title = viewEvent.title,
                    targetFssoUrl = viewEvent.targetFssoUrl,
                    analyticsTag = viewEvent.analyticsTag
                )
                "FssoWV"
            }
            is CoverageLaunchAction.LaunchInAppBrowser -> {
                showExitAppDialog(targetUrl = viewEvent.targetUrl)
                "Benefits"
            }
            is CoverageLaunchAction.LaunchAutoPay -> {
                navigateToBilling()
                "Billing"
            }
            is CoverageLaunchAction.LaunchContactUs -> {
                showErrorDialog(
                    titleRes = CoreR.string.killswitch_title,
                    messageRes = CoreR.string.killswitch_message,
                    finishOnDismiss = false,
                )
                "Benefits"
            }
            is CoverageLaunchAction.CollapseDualChoiceDetails -> {
                collapseDualChoiceDetails(
                    newDesign = viewEvent.isNewDesign
                )
                "Benefits"
            }
            is CoverageLaunchAction.LaunchCoverageSummary -> {
                navigateToContactInfo()
                "ContactInfo"
            }
            is CoverageLaunchAction.LaunchAccountSettings -> {
                navigateToDmc()
                "DMC"
            }
            is CoverageLaunchAction.LaunchProxyPickerBottomSheet -> {
                showProxySelectionDialog(viewEvent.proxy)
                "Benefits"
            }
            is CoverageLaunchAction.LaunchFaq -> {
                showErrorDialog(
                    titleRes = NetworkR.string.http_no_internet_connection,
                    messageRes = CommonsR.string.error_please_check_network,
                    finishOnDismiss = false,
                )
                "Benefits"
            }
            is CoverageLaunchAction.LaunchHelpCenter -> {
                // Uses the default title and finishOnDismiss, so closing this dialog also closes
                // the activity, unlike the two dialogs above that pass false.
                showErrorDialog(messageRes = CommonsR.string.error_content)
                "Benefits"
            }
            else -> "Benefits"
        }

        appFlow.recordFlow(
            "Benefits", launchingScreenName,
            String.format("Navigator to -> %s", launchingScreenName)
        )
    }

    /**
     * The toolbar's back tap notifies the view model before normal back handling, so
     * onCloseClicked runs before the screen starts closing.
     */
    private fun setupToolbar() {
        binding.toolbarBenefitsAndCoverage.setNavigationContentDescription(getString(CommonsR.string.back))
        binding.toolbarBenefitsAndCoverage.setNavigationOnClickListener {
            appFlow.recordFlow("Benefits", "Dashboard", "Back button tapped")
            benefitsAndCoverageViewModel.onCloseClicked()
            onBackPressed()
        }
    }

    /**
     * Shows a one-button alert. With finishOnDismiss left at true, both the OK button and
     * cancelling by back press dismiss the dialog and finish this activity.
     */
    private fun showErrorDialog(
        @StringRes titleRes: Int = CommonsR.string.error_title,
        @StringRes messageRes: Int,
        finishOnDismiss: Boolean = true,
    ) {
        DialogUtils.createAlertDialog(
            context = this@BenefitsAndCoverageActivity,
            titleId = titleRes,
            message = getString(messageRes),
            positiveButtonId = WidgetR.string.okay,
            negativeButtonId = 0,
            listener = { dialog, _ ->
                dismissDialogAndFinish(dialog, finishOnDismiss)
            }
        ).apply {
            // Cancelling with the back key goes through the same path as OK, so finishOnDismiss
            // applies either way.
            setOnCancelListener { dialog ->
                dismissDialogAndFinish(dialog, finishOnDismiss)
            }
            // Touches outside cannot cancel it, so the only ways out are OK and back.
            setCanceledOnTouchOutside(false)
            show()
            // AlertDialog creates its buttons during show, so the colour can only be set after
            // show has been called.
            getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
        }
    }

    private fun dismissDialogAndFinish(dialog: DialogInterface, finishOnDismiss: Boolean) {
        dialog.dismiss()
        if (finishOnDismiss) {
            finish()

        }
    }

    /**
     * Reloads the content with a retry event whenever the secure web view launched with
     * docPrefData returns, whatever the result code or data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BillingAndClaimsActivity.REQUEST_CODE_BENEFITS_UPDATE)
            benefitsAndCoverageViewModel.onCreate(event = CoverageAndCostsEvent.RetryEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, since every later step uses injected fields such as appFlow
        // and viewModelFactory.
        coverageAndCostsComponent.inject(this)
        appFlow.recordFlow("Benefits", "Benefits", "On create called")
        traceManager.reportAction("KPM - BenefitsAndCoverageActivity - onCreate Called")
        // binding must be set before setupToolbar and observeViewModel, which both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_benfits_and_coverage)
        // Scoped to this activity through ViewModelProvider, so the same instance is returned
        // across configuration changes.
        benefitsAndCoverageViewModel =
            ViewModelProvider(this, viewModelFactory)[CoverageAndCostsViewModel::class.java]
        benefitsAndCoverageAdapter =
            CoverageAndCostsAdapter(
                benefitsAndCoverageViewModel,
            )
        binding.lifecycleOwner = this
        binding.setViewModel(benefitsAndCoverageViewModel)
        setupToolbar()
        observeViewModel()
    }

    /**
     * Collapses the dual choice banner each time the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        benefitsAndCoverageViewModel.collapseDualChoiceView()
    }

    /**
     * Called when a member is chosen in the proxy picker; saves it and asks for a reload with a
     * retry event.
     */
    override fun onProxyMemberClick(proxy: Proxy) {
        benefitsAndCoverageViewModel.saveSelectedProxy(proxy, CoverageAndCostsEvent.RetryEvent)
    }

    /**
     * Starts loading through onCreate before attaching the observers. It then wires the recycler
     * view to the adapter that each view state refills.
     */
    private fun observeViewModel() {
        benefitsAndCoverageViewModel.onCreate(true, CoverageAndCostsEvent.RetryEvent)
        // An event is processed only when contentIfNotHandled yields a value; a null result skips
        // it.
        benefitsAndCoverageViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let { processViewEvent(it) }
        }
        benefitsAndCoverageViewModel.viewState.observe(this) { viewState ->
            when (viewState.loading) {
                true -> ProgressDialogHandler.showBusyScreen(this)
                else -> ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
            // The banner is set up only when the state carries a model; a state without one leaves
            // the current banner untouched.
            viewState.dualChoiceMessageModel?.let {
                setupDualChoiceView(dualChoiceMessageModel = it)
            }
            benefitsAndCoverageAdapter.submitList(viewState.coverageAndCostsItems)
        }
        binding.apply {
            lifecycleOwner = this@BenefitsAndCoverageActivity
            recyclerView.layoutManager = LinearLayoutManager(this@BenefitsAndCoverageActivity)
            // Without an item animator, list changes from submitList appear without animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = benefitsAndCoverageAdapter
        }

    }

    /**
     * Launcher for the Benefits destination. It ignores both the key and resultCode and starts
     * this activity with a plain intent, so no result comes back to the caller.
     */
    companion object BenefitsAndCoverageNavigationFactory :
        NavigationLauncher<NavigationDestination.DocumentsDestination.Benefits> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.DocumentsDestination.Benefits,
            resultCode: Int?
        ) {
            context.startActivity(
                Intent(
                    context,
                    BenefitsAndCoverageActivity::class.java
                )
            )
        }
    }
}
