/*
 * Shows the pharmacy medication list as a screen driven by MedicationListViewModel. The view model
 * publishes a view state that fills the RecyclerView, sets the toolbar title and toggles a busy
 * screen. It also publishes one-shot actions that the activity turns into navigation, dialogs,
 * snackbars and scrolling. Screens launched for a result come back through onActivityResult, which
 * maps each request code to a view model call such as a refresh, a re-sort or a card update. The
 * companion object is the navigation entry point: it packs the launch key into intent extras and
 * flags. Back presses go to the view model, and the screen closes only when the view model emits
 * FinishActivity.
 */
package org.kp.m.pharmacy.medicationlist.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.designsystem.view.showCustomSnackBar
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R.string
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.commons.util.StringClickListener
import org.kp.m.commons.util.AccessibilityUtils.modifyRecyclerviewHeaderText
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.ToolbarAccessibility
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.util.AccessibilityLinkUtils.isAccessibilityEnabled
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R.layout
import org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.databinding.ActivityMedicationListBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListAction
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListUserPreferences
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.sortlist.viewmodel.SortType
import org.kp.m.pharmacy.teenprivacylaws.view.TeenPrivacyLawsDialog
import org.kp.m.pharmacy.utils.AlertDialogUtils
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.TappableHtmlText
import org.kp.m.widget.R
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The activity builds its views through setupBinding. Every UI step and observer below assumes
 * that activityBinding and the view model are both assigned by the time initializeUI runs.
 */
class MedicationListActivity : PharmacyBaseActivity(), ViewBindingInflater {

    companion object :
        NavigationLauncher<NavigationDestination.LaunchDestination2.MedicationListEvent> {
        /**
         * Copies four fields of the key into extras and chooses intent flags. The intent and the
         * caller's requestCode are then handed together to startForResultIfPossible.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.MedicationListEvent,
            requestCode: Int?
        ) {
            context.startForResultIfPossible(
                Intent(context, MedicationListActivity::class.java).apply {
                    // onCreate reads this extra, using 0 when it is missing, and passes it to the
                    // view model's init.
                    putExtra(
                        "REFILLABLE_PRESCRIPTIONS_COUNT",
                        key.refillablePrescriptionsCount
                    )
                    putExtra(
                        "ACTION_ITEM_FLOW",
                        key.isLandingScreenActionItemFlow
                    )
                    putExtra(
                        "ORDER_CONFIRMATION_SCREEN_FLOW",
                        key.isOrderConfirmationFlow
                    )
                    // onNewIntent reads this extra when an existing instance receives the launch.
                    putExtra(
                        "INTENT_EXTRA_AUTO_REFILL_BANNER_VISIBLE_ORDER_CONFIRM_FLOW",
                        key.isAutoRefillBannerVisibleFromOrderConfirmation
                    )
                    // Unless this is a recent Rx transfer launch, CLEAR_TOP plus SINGLE_TOP reuses
                    // an existing instance. Screens above it are closed, and it gets onNewIntent
                    // instead of being created again.
                    if (key.recentRxTransferFlow.not())
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // Plain assignment replaces the flags set above. An order confirmation launch
                    // with recentRxTransferFlow false therefore ends with CLEAR_TOP alone. With
                    // recentRxTransferFlow true and no order confirmation, no flags are set at
                    // all.
                    if (key.isOrderConfirmationFlow) {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }

                },
                requestCode
            )
        }
    }

    /**
     * onCreate obtains this from viewModelFactory. Every observer, listener and lifecycle callback
     * below calls into it, so none of them may run before onCreate assigns it.
     */
    private lateinit var medicationListViewModel: MedicationListViewModel

    /**
     * initializeUI creates this together with the view model so that rows can report clicks
     * straight to it. Its data arrives only through submitList in the view state observer.
     */
    private lateinit var medicationListRecyclerViewAdapter: MedicationListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Assigned in setupBinding and read by initializeUI, scrollToSection, the snackbar and the
     * detail navigations, so setupBinding must have run before initializeUI.
     */
    lateinit var activityBinding: ActivityMedicationListBinding

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * onActivityResult matches these request codes to decide what to do on return. The other codes
     * (2, 3, 5, 8, 9, 10) are written as literals at each launch site and again in
     * onActivityResult, so changing one means changing both places.
     */
    private val proxyRequestCode = 1
    private val medicationFiltersRequestCode = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, because it fills
        // viewModelFactory.
        pharmacyComponent.inject(this)
        appFlow.recordFlow("MedicationList", "MedicationList", "On create called")
        setContentView(layout.activity_medication_list)
        // ViewModelProvider returns the same view model to this activity across configuration
        // changes, so list state survives a rotation while the views are rebuilt.
        medicationListViewModel = ViewModelProvider(this, viewModelFactory)[MedicationListViewModel::class.java]
        initializeUI()
        // Both observers are registered before init, so any state and actions that init produces
        // are handled by this activity.
        observeViewEvents()
        // A missing count extra reaches the view model as 0.
        medicationListViewModel.init(intent.getIntExtra("REFILLABLE_PRESCRIPTIONS_COUNT", 0))

    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = ActivityMedicationListBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * Runs when a launch with CLEAR_TOP and SINGLE_TOP reaches the existing instance. The new
     * intent is read through the parameter, because setIntent is not called and getIntent() still
     * returns the original intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Despite the variable's name, this value is the auto-refill-banner extra. A null intent
        // or a missing extra gives false.
        val isOrderConfirmationFlow =
            intent?.getBooleanExtra("INTENT_EXTRA_AUTO_REFILL_BANNER_VISIBLE_ORDER_CONFIRM_FLOW", false) ?: false
        // The list is refreshed on every new intent; only the banner flag varies.
        medicationListViewModel.refreshMedicationList(isAutoRefillBannerVisibleFromOrderConfirmation = isOrderConfirmationFlow)
    }

    /**
     * Each branch matches one launch site by request code: 1 proxy list, 2 checkout, 3
     * prescription detail or notification channel, 5 sort, 6 filters, 8 recent Rx transfer
     * confirmation, 9 order by Rx number, 10 days of supply.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns change nothing. For example, backing out of the sort screen
        // keeps the current order and triggers no refresh.
        if (RESULT_OK != resultCode) {
            return
        }
        // A sort result without SORT_TYPE falls back to the fill-status sort, so every OK return
        // from sorting re-sorts the list.
        when (requestCode) {
            // Filters come back as a parcelable under FILTERS_DATA. If the data or the extra is
            // missing, the list stays as it is.
            medicationFiltersRequestCode ->
                data?.getParcelableExtra<MedicationListUserPreferences?>("FILTERS_DATA")?.let {
                    medicationListViewModel.refreshMedicationList(it)
                }

            proxyRequestCode -> {
                // relId identifies the relationship chosen on the proxy list screen. Without it,
                // no update is made.
                data?.getStringExtra("relId")?.let {
                    medicationListViewModel.updateProxyUserDataInList(it)
                }
            }
            // back from checkout
            2 ->
                medicationListViewModel.refreshMedicationList()

            // back from prescription detail or notification channel screen
            3,
            6,
            -> medicationListViewModel.refreshMedicationList()

            // back from recent Rx transfer confirmation
            8 ->
                medicationListViewModel.checkForUpdatingPharmacyNotificationsBanner()

            // back from order by Rx number
            9 ->
                medicationListViewModel.checkIfProxyChanged()

            // back from sort list
            5 ->
                medicationListViewModel.sortMedicationList(data?.getStringExtra("SORT_TYPE")
                    ?: SortType.FILL_STATUS.sortType)

            // back from days of supply selection
            10 ->
                if (data != null) {
                    // A returned days-of-supply selection updates one medication card in place
                    // instead of reloading the whole list. Null data or a missing extra is
                    // ignored.
                    data.getParcelableExtra<SelectDaysOfSupplyArguments?>("selectedDaySupplyData")
                        ?.let {
                            medicationListViewModel.updateMedicationCard(it)
                        }
                }
        }
    }

    /**
     * The toolbar's home arrow takes the same route as the system back button, so both end up in
     * the view model.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never closes the screen directly. The view model decides, and
     * to leave it emits FinishActivity, which sets the result and then finishes.
     */
    override fun onBackPressed() {
        medicationListViewModel.onBackPressed()
    }

    private fun observeViewEvents() {
        // Only a non-null result of getContentIfNotHandled is acted on. Each handled branch logs
        // through appFlow first. Every launch that passes a request code must use the same number
        // that onActivityResult checks.
        medicationListViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { action ->
                when (action) {
                    is MedicationListAction.ShowFilterMedList -> {
                        appFlow.recordFlow("MedicationList", "FilterMedList", "Navigator to -> %s".format("FilterMedList"))
                        // Code 6 returns FILTERS_DATA to the filters branch of onActivityResult.
                        navigator.performNavigation(
                            this@MedicationListActivity,
                            NavigationDestination.LaunchDestination2.FilterMedList(
                                action.medicationFilters,
                                action.hasRefillablePrescriptions
                            ),
                            medicationFiltersRequestCode
                        )
                    }
                    is MedicationListAction.ShowProxyScreen -> {
                        appFlow.recordFlow("MedicationList", "ProxyListActivity", "Navigator to -> %s".format("ProxyListActivity"))
                        // Code 1 returns relId, which updates the proxy data shown in the list.
                        navigator.performNavigation(
                            this@MedicationListActivity,
                            NavigationDestination.LaunchDestination2.LaunchProxyListActivity(action.relationshipId),
                            proxyRequestCode,
                        )
                    }

                    is MedicationListAction.OpenSearch -> {
                        appFlow.recordFlow("MedicationList", "OrderByRXNumber", "Navigator to -> %s".format("OrderByRXNumber"))

                        // Code 9 makes the view model check, on return, whether the proxy changed.
                        navigator.performNavigation(
                            this@MedicationListActivity,
                            NavigationDestination.LaunchDestination2.LaunchOrderByRxNumberActivity,
                            9
                        )
                    }

                    is MedicationListAction.ShowCartFull -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Show Shopping Cart Full dialog")
                        AlertDialogUtils.showShoppingCartFullAlert(this@MedicationListActivity)
                    }

                    is MedicationListAction.DismissDialog -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Show Access Denied dialog")
                        // This branch shows the non-cancelable not-entitled dialog built in
                        // showAccessDeniedDialog.
                        showAccessDeniedDialog()
                    }
                    is MedicationListAction.PrescriptionCardClick -> {
                        appFlow.recordFlow("MedicationList", "PrescriptionDetail", "Navigator to -> %s".format("PrescriptionDetail"))
                        navigateToPrescriptionDetail(
                            action.rxNumber,
                            action.proxyRelation,
                            action.shouldAutoRefillFlow
                        )
                    }
                    is MedicationListAction.ResetFilters -> {
                        appFlow.recordFlow(
                            "MedicationList",
                            "Checkout",
                            "Navigator to -> %s".format("Checkout")
                        )
                        // This branch launches checkout with code 2, so an OK return refreshes the
                        // list.
                        navigator.performNavigation(this, NavigationDestination.LaunchDestination2.CheckoutFlowRoute, 2)
                    }
                    is MedicationListAction.RetryLoad -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Show error dialog")
                        // The false argument is passed straight to DialogUtils.showErrorDialog.
                        DialogUtils.showErrorDialog(this@MedicationListActivity, false)
                    }
                    is MedicationListAction.ShowNoInternetConnection -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Show No Internet dialog")
                        ErrorDialogHelper(this@MedicationListActivity).showErrorDialog(getString(org.kp.m.network.R.string.http_no_internet_connection), getString(string.error_please_check_network))
                    }
                    is MedicationListAction.ShowUserAccessDeniedFromApi -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Show error dialog")
                        // errorMessage is used as a string resource id, because getString is
                        // called with it.
                        ErrorDialogHelper(this@MedicationListActivity).showErrorDialog(
                            getString(string.general_service_error),
                            getString(action.errorMessage)
                        )
                    }

                    is MedicationListAction.ShowBrowser -> {
                        appFlow.recordFlow("MedicationList", "OrderTrackingBrowser", "Navigator to -> %s".format("OrderTrackingBrowser"))
                        openOrderTrackingLink(action.orderTrackingLink)
                    }
                    is MedicationListAction.ShowPhoneCallDialog -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Show Phone Call dialog")
                        showPhoneCallDialog(action.phoneText)
                    }
                    is MedicationListAction.NavigateToPharmacyDetails -> {
                        appFlow.recordFlow("MedicationList", "DepartmentDetail", "Navigator to -> %s".format("DepartmentDetail"))
                        // This branch opens the department detail route. The
                        // NavigateToNewPharmacyDetail branch below opens the facility detail route
                        // without logging. Neither launch passes a request code, so no result
                        // comes back.
                        navigateToDepartmentDetail(action.department)
                    }
                    is MedicationListAction.NavigateToNewPharmacyDetail ->
                        navigateToFacilityDetail(action.department)

                    is MedicationListAction.GoToSortScreen -> {
                        appFlow.recordFlow("MedicationList", "SortListActivity", "Navigator to -> %s".format("SortListActivity"))
                        // Code 5 returns SORT_TYPE, which is used to re-sort the list.
                        navigator.performNavigation(
                            this@MedicationListActivity,
                            NavigationDestination.LaunchDestination2.LaunchSortListActivity(action.sortTypeSelected),
                            5
                        )
                    }

                    is MedicationListAction.ShowAllPrescriptions -> {
                        appFlow.recordFlow("MedicationList", "CopayCalculationDetail", "Navigator to -> %s".format("CopayCalculationDetail"))
                        // Shown as a dialog fragment over the list. No result is read back from
                        // it, so the list stays unchanged.
                        val copayCalculationDialog =
                            CopayCalculationDetailsFragment.newInstance(Bundle().apply {
                                putString("HOW_COPAY_IS_CALCULATED_FRAGMENT", "medication list:copay information modal")
                            })
                        copayCalculationDialog.show(supportFragmentManager, "Pharmacy:MedicationListActivity")
                    }

                    is MedicationListAction.FinishActivity -> {
                        appFlow.recordFlow("MedicationList", "MedicationList", "Finish screen")
                        // The result must be set before finish() so that the caller receives
                        // RESULT_OK and PRESCRIPTION_API_STATUS.
                        setFinishResult(action)
                        finish()
                    }
                    is MedicationListAction.LaunchRecentRxTransfers -> {
                        appFlow.recordFlow("MedicationList", "RxConfirmation", "Navigator to -> %s".format("RxConfirmation"))
                        // Code 8 triggers the notifications-banner check on return.
                        navigator.performNavigation(
                            this@MedicationListActivity,
                            NavigationDestination.ConfirmationEvent.ConfirmationDetails(
                                recentRxTransferFlow = action.requestForRxRequests,
                                recentlyTransferredMessageIds = action.recentlyTransferredMessageIds,
                            ),
                            8
                        )
                    }
                    is MedicationListAction.ShowNotificationSnackBar -> {
                        appFlow.recordFlow("MedicationList", "RxConfirmation", "Show Custom Snack bar")
                        // snackBarData is read as a triple. The first value is the shown message,
                        // the second its content description, and the third picks the delay: true
                        // gives 200 ms and false gives 1000 ms.
                        activityBinding.recyclerMedicationList.showCustomSnackBar(
                            message = action.snackBarData.first,
                            contentDescription = action.snackBarData.second,
                            listener = snackBarDismissListener,
                            stringClickListener = snackBarLinkListener,
                            delay = if (action.snackBarData.third) 200L else 1000L
                        )
                    }

                    is MedicationListAction.LaunchTeenPrivacyScreen -> {
                        appFlow.recordFlow("MedicationList", "TeenPrivacyLaw", "Navigator to -> %s".format("TeenPrivacyLaw"))

                        // Built from the action's state and shown as a fragment. Nothing from it
                        // is read back here.
                        val teenPrivacyLawDialog =
                            TeenPrivacyLawsDialog.newInstance(
                                action.teenPrivacyLawState
                            )
                        teenPrivacyLawDialog.show(supportFragmentManager, "Pharmacy:MedicationListActivity")
                    }

                    is MedicationListAction.LaunchEditDaysOfSupplyScreen -> {
                        appFlow.recordFlow("MedicationList", "PharmacySelectedDaysOfSupply", "Navigator to -> %s".format("PharmacySelectedDaysOfSupply"))
                        // Code 10 returns selectedDaySupplyData, which updates a single card.
                        navigator.performNavigation(
                            this@MedicationListActivity,
                            NavigationDestination.LaunchDestination2.LaunchPharmacySelectedDaysOfSupplyActivity(action.daysOfSupplyData),
                            10
                        )
                    }

                    is MedicationListAction.ScrollToGivenSection -> {
                        scrollToSection(action.sectionIndex)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * post queues the scroll on the view's message queue. It therefore runs after work already
     * queued there, such as layout for a list just passed to submitList. sectionIndex is used as
     * an adapter position.
     */
    private fun scrollToSection(sectionIndex: Int) {
        with(activityBinding.recyclerMedicationList) {
            post {
                smoothScrollToPosition(sectionIndex)
            }
        }
    }

    /**
     * Needs medicationListViewModel assigned and activityBinding inflated. onCreate calls this
     * after the view model is obtained.
     */
    fun initializeUI() {
        with(activityBinding) {
            // Setting the lifecycle owner lets the layout's data-bound LiveData expressions update
            // with this activity's lifecycle.
            lifecycleOwner = this@MedicationListActivity
            setViewModel(medicationListViewModel)
            supportActionBar?.setHomeActionContentDescription(string.back)
            medicationListRecyclerViewAdapter =
                MedicationListAdapter(medicationListViewModel, buildConfiguration, sessionManager)
            recyclerMedicationList.layoutManager = LinearLayoutManager(this@MedicationListActivity)
            recyclerMedicationList.adapter = medicationListRecyclerViewAdapter
            // With no item animator, list updates appear without change or move animations.
            recyclerMedicationList.itemAnimator = null
        }
        modifyRecyclerviewHeaderText(this, activityBinding.recyclerMedicationList, 0, 0, false)
        // Each state emission updates the busy screen, the list and the title together. Because
        // the observer is tied to this activity, it stops when the activity is destroyed.
        medicationListViewModel.viewState.observe(this) { state ->
            showLoading(state.isLoading)
            medicationListRecyclerViewAdapter.submitList(state.medicationSections)
            supportActionBar?.title = state.screenTitle
        }
    }

    override fun onPause() {
        super.onPause()
        // Collapses any expanded dual-choice view whenever the screen leaves the foreground.
        medicationListViewModel.collapseDualChoiceView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from a screen launched here, so the
        // default-address check repeats each time.
        medicationListViewModel.checkForDefaultAddressState()
    }

    /**
     * With accessibility on and the activity not finishing, hiding the busy screen waits 1000 ms
     * on the main looper; otherwise it hides at once. For example, a load that ends while
     * accessibility is on keeps the overlay up one more second.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            ProgressDialogHandler.showBusyScreen(this)
        } else {
            if (isAccessibilityEnabled(this) && !isFinishing) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog) }, 1000)
            } else {
                ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
            }
        }
    }

    /**
     * Passed as the snackbar's listener. It moves accessibility focus back to the toolbar's
     * navigation icon before recording the dismiss event.
     */
    private val snackBarDismissListener = View.OnClickListener {
        ToolbarAccessibility.setFocusOnToolBarNavIcon(toolbar)
        medicationListViewModel.recordSnackBarDismissEvent()
    }

    /**
     * Handles the link span inside the snackbar text. spanText is ignored, and the notification
     * channel screen opens with code 3, so an OK return refreshes the list.
     */
    private val snackBarLinkListener = object : StringClickListener {
        override fun onClick(spanText: String) {
            medicationListViewModel.recordSnackBarLinkClicked()
            navigator.performNavigation(this@MedicationListActivity, NavigationDestination.ScreenAction.NotificationChannelScreen(false), 3)
        }
    }

    /**
     * No request code is passed, so nothing returns to onActivityResult from this screen.
     */
    private fun navigateToFacilityDetail(facilityDetails: FacilityDetails) {
        val timeDisclaimer = ContentValuesUtil.getSDPUTimeDisclaimerText()
        navigator.performNavigation(this, NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail(facilityDetails, timeDisclaimer))
        modifyRecyclerviewHeaderText(this, activityBinding.recyclerMedicationList, 0, 0, false)
    }

    /**
     * Matches the facility detail launch, but goes through the department detail route with the
     * type fixed to the Pharmacies enum name, searchOnly true and flow pickUpReady.
     */
    private fun navigateToDepartmentDetail(facilityDetails: FacilityDetails) {
        val departmentType = DepartmentType.Pharmacies.name
        val timeDisclaimer = ContentValuesUtil.getSDPUTimeDisclaimerText()
        navigator.performNavigation(this, NavigationDestination.InsuranceDestination.LaunchDepartmentDetail(
            department = facilityDetails,
            typeParamName = departmentType,
            searchOnly = true,
            flow = "pickUpReady",
            spduTimeDisclaimerText = timeDisclaimer
        ))
        modifyRecyclerviewHeaderText(this, activityBinding.recyclerMedicationList, 0, 0, false)
    }

    /**
     * Opens the prescription detail with code 3, so an OK return refreshes the list.
     * finishActivityOnBackPress is always true here and isFlowFromOrderDetails is always false.
     */
    private fun navigateToPrescriptionDetail(
        rxNumber: String,
        proxyRelation: String,
        shouldAutoRefillFlow: Boolean
    ) {
        navigator.performNavigation(
            this,
            NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity(rxNumber, proxyRelation, isFlowFromOrderDetails = false, finishActivityOnBackPress = true, isFromAutoRefillFlow = shouldAutoRefillFlow),
            3
        )
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW for that URI, such as a browser. No
     * result is expected.
     */
    private fun openOrderTrackingLink(orderTrackingLink: String) {
        val launchBrowserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(orderTrackingLink))
        startActivity(launchBrowserIntent)
    }

    /**
     * Pairs RESULT_OK with the action's prescriptionApiStatus under PRESCRIPTION_API_STATUS. It is
     * called just before finish().
     */
    private fun setFinishResult(action: MedicationListAction.FinishActivity) {
        val intent = Intent().apply {
            putExtra("PRESCRIPTION_API_STATUS", action.prescriptionApiStatus)
        }
        setResult(RESULT_OK, intent)
    }

    /**
     * Nothing is shown when getMedicationListContent returns null. The title and message pass
     * through getValidAemContent first. setCancelable(false) stops back presses and outside taps
     * from closing the dialog, which leaves its button as the way out.
     */
    private fun showAccessDeniedDialog() {
        ContentValuesUtil.getMedicationListContent()?.let { content ->
            AlertDialogUtils.createAlertDialog(
                this,
                AemContentHelper.getValidAemContent(content.notEntitledRefillTitle),
                AemContentHelper.getValidAemContent(content.notEntitledRefillMessage),
                0,
                R.string.button_ok,
                null
            ).apply {
                show()
                setCancelable(false)
            }
        }
    }

    /**
     * Passes the spannable form of the tappable phone text, so its spans reach
     * buildPhoneCallDialog.
     */
    private fun showPhoneCallDialog(number: TappableHtmlText) {
        AlertDialogUtils.buildPhoneCallDialog(
            this,
            number.spannableStringContent
        )
    }
}
