/*
 * Hosts the order-by-Rx-number screen. It injects its dependencies, obtains OrderByRxViewModel,
 * and binds that view model to the layout and to a list adapter. Data flows one way from the view
 * model's viewState, which drives the progress indicator, the list rows and the toolbar title.
 * One-shot viewEvents are turned into navigation, dialogs, keyboard hiding or TalkBack focus.
 * Screens opened with request codes 201, 202 and 203 report back through onActivityResult, which
 * passes a returned proxy id or a cart sync request to the view model.
 */
package org.kp.m.pharmacy.findByRx.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment
import org.kp.m.pharmacy.databinding.FindByRxBinding2
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.findByRx.viewmodel.FindByRxViewAction
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel
import org.kp.m.pharmacy.utils.AlertDialogUtils
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.TappableHtmlText
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class OrderByRxNumberActivity : AppBaseActivity() {

    /**
     * Set by pharmacyComponent.inject in initViewModel; because it is lateinit, reading it before
     * that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built on first access, which happens in initViewModel during onCreate, and then reused for
     * the life of this activity instance; the same core component feeds both the pharmacy builder
     * and the Qualtrics component.
     */
    private val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent: CoreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build()
    }

    /**
     * Injected alongside the factory; used for the screen launches triggered by view events and
     * the helper methods below.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Used only for the debug line logged when an unknown request code comes back with RESULT_OK.
     */
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    private lateinit var orderByRxViewModel: OrderByRxViewModel
    private lateinit var activityBinding: FindByRxBinding2
    /**
     * Set in initializeUI; the viewState observer reads it, so observers must be registered only
     * after it exists.
     */
    private lateinit var orderByRxNumberRecyclerViewAdapter: OrderByRxNumberAdapter

    /**
     * The key is not read, so every launch builds the same plain intent for this screen.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchOrderByRxNumberActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchOrderByRxNumberActivity,
            requestCode: Int?
        ) {
            val intent = Intent(context, OrderByRxNumberActivity::class.java)
            // Assigning flags replaces any earlier ones; with CLEAR_TOP, if this activity already
            // runs in the task, the activities above it are removed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // The request code, which may be null, is handed on as given.
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    /**
     * setResult must run before super, which finishes the activity, so the caller gets RESULT_OK
     * whether the user leaves by the system back or the toolbar arrow.
     */
    override fun onBackPressed() {
        hideKeyboard()
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Does nothing when no view currently has focus.
     */
    private fun hideKeyboard() {
        currentFocus?.let { view ->
            view.hideKeyBoard(this)
        }
    }

    /**
     * Order matters: initViewModel provides the view model that the binding and adapter need, and
     * observeViewModel comes last because its observer uses the adapter and the toolbar binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        activityBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_order_by_rx_number
        )
        setContentView(activityBinding.root)

        setupToolbar()
        initializeUI()
        observeViewModel()
    }

    private fun initializeUI() {
        // Lets LiveData expressions in the layout follow this activity's lifecycle and refresh on
        // their own.
        activityBinding.setLifecycleOwner(this)
        activityBinding.setViewModel(orderByRxViewModel)
        // The adapter keeps the view model and hands it to every row holder it creates.
        orderByRxNumberRecyclerViewAdapter = OrderByRxNumberAdapter(orderByRxViewModel)
        with(activityBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@OrderByRxNumberActivity)
            // With no item animator, rows change without animation when a new list is submitted.
            itemAnimator = null
            adapter = orderByRxNumberRecyclerViewAdapter
        }
    }

    private fun setupToolbar() {
        with(activityBinding.toolbar) {
            // Gives the back arrow a spoken label for TalkBack, and routes taps through
            // onBackPressed so the keyboard is hidden and RESULT_OK is set.
            navigationContentDescription = context.getString(org.kp.m.commons.R.string.back)
            setNavigationOnClickListener { navigateBack(this@OrderByRxNumberActivity) }
        }
    }

    /**
     * A null activity leads to nothing.
     */
    private fun navigateBack(activity: OrderByRxNumberActivity?) {
        activity?.onBackPressed()
    }

    private fun initViewModel() {
        pharmacyComponent.inject(this)
        // A ViewModelProvider scoped to this activity returns the same view model after a
        // configuration change, so screen state survives rotation.
        orderByRxViewModel = ViewModelProvider(this, viewModelFactory)[OrderByRxViewModel::class.java]
    }

    private fun observeViewModel() {
        // Each state emission updates the spinner, the list and the title together; submitList
        // diffs the new sections against the current ones before rows change.
        orderByRxViewModel.viewState.observe(this) {
            updateProgressIndicator(it.isLoading)
            val rxSectionList = it.orderByRxSectionsList
            orderByRxNumberRecyclerViewAdapter.submitList(rxSectionList)
            activityBinding.toolbar.title = it.screenTitle
        }

        orderByRxViewModel.viewEvents.observe(this) {
            // A null content, or any action not listed here, falls to the else branch and nothing
            // happens.
            when (val content = it.contentIfNotHandled) {
                is FindByRxViewAction.GoToCart -> {
                    // Result 202 syncs the prescription list with the shopping cart
                    navigator.performNavigation(this, NavigationDestination.LaunchDestination2.CheckoutFlowRoute, 202)
                }

                is FindByRxViewAction.ShowPhoneCallDialog -> {
                    showPhoneCallDialog(content.phoneNumber)
                }

                is FindByRxViewAction.LaunchPharmacyLocator -> {
                    // Takes the same arguments as the LaunchInventoryPharmacyLocator case below,
                    // but opens the department list instead of the pharmacy locator list.
                    navigator.performNavigation(
                        this, NavigationDestination.InsuranceDestination.LaunchDepartmentList(
                            content.regionOfMembership, getString(R.string.department_label_pharmacy),
                            content.departmentType, content.searchOnly,
                            null, null, content.spduTimeDisclaimerText
                        )
                    )
                }

                is FindByRxViewAction.LaunchPrescriptionDetailScreen -> {
                    navigateToRxNumberFlow(content.rxNumber, content.proxyRelation, content.shouldAutoRefillFlow)
                }

                is FindByRxViewAction.LaunchInventoryPharmacyLocator -> {
                    navigator.performNavigation(this, NavigationDestination.InsuranceDestination
                        .LaunchPharmacyLocatorList(content.regionOfMembership, getString(R.string.department_label_pharmacy), content.departmentType, content.searchOnly, null, null, content.spduTimeDisclaimerText))
                }

                is FindByRxViewAction.RetainProxySelection -> {
                    // Result 201 carries the selected relationship id
                    navigator.performNavigation(
                        this, NavigationDestination.LaunchDestination2.LaunchProxyListActivity(
                            content.relationshipId,
                            content.someoneElseProxy
                        ), 201
                    )
                }

                is FindByRxViewAction.ShowBrowser -> {
                    openWebView(content.orderTrackingLink, content.webViewTitle)
                }

                is FindByRxViewAction.ShowErrorDialog -> {
                    DialogUtils.showErrorDialog(this, false)
                }

                is FindByRxViewAction.HideKeyboard -> {
                    hideKeyboard()
                }

                is FindByRxViewAction.NavigateToPharmacyDetails -> {
                    navigateToPickUpReady(content.department)
                }

                is FindByRxViewAction.NavigateToNewPharmacyDetail -> {
                    navigateToDepartment(content.department)
                }

                is FindByRxViewAction.ApplyFocusOnRxItemForTalkBack -> {
                    // The index is an adapter position in the currently submitted list.
                    scrollToItemForAccessibility(content.index)
                }

                is FindByRxViewAction.ShowCopayInformation -> {
                    showCopayInfoModal()
                }

                is FindByRxViewAction.NotifyCartFullDialog -> {
                    AlertDialogUtils.showShoppingCartFullAlert(this)
                }

                is FindByRxViewAction.NotifyRxDetailsEntitlementError -> ContentValuesUtil.getMedicationListContent()?.let {
                    AlertDialogUtils.createAlertDialog(this, it.notEntitledRefillTitle, it.notEntitledRefillMessage, 0, R.string.button_ok, null).show()
                }

                else -> Unit
            }.exhaustive
        }
    }

    /**
     * Opens the new pharmacy detail screen with the disclaimer text from ContentValuesUtil, then
     * runs the accessibility helper on the list.
     */
    private fun navigateToDepartment(department: FacilityDetails) {
        val spduTimeDisclaimerText = ContentValuesUtil.getSDPUTimeDisclaimerText()
        navigator.performNavigation(
            this,
            NavigationDestination.InsuranceDestination
                .LaunchNewPharmacyDetail(department, spduTimeDisclaimerText)
        )
        setRecyclerPosition()
    }

    /**
     * Unlike navigateToDepartment, this passes the enum's name, e.g. "Pharmacies", a true flag and
     * the "pickUpReady" marker to the department detail screen.
     */
    private fun navigateToPickUpReady(department: FacilityDetails) {
        val departmentTypeName = DepartmentType.Pharmacies.name
        val spduTimeDisclaimerText = ContentValuesUtil.getSDPUTimeDisclaimerText()

        navigator.performNavigation(
            this,
            NavigationDestination.InsuranceDestination.LaunchDepartmentDetail(
                department,
                departmentTypeName, true, "pickUpReady", spduTimeDisclaimerText
            )
        )
        setRecyclerPosition()
    }

    /**
     * The two fixed flags, false then true, are the same for every launch from this screen; only
     * the Rx number, proxy relation and auto-refill choice vary.
     */
    private fun navigateToRxNumberFlow(rxNumber: String, proxyRelation: String, shouldAutoRefillFlow: Boolean) {
        // Result 203 syncs the prescription list with the shopping cart
        navigator.performNavigation(
            this, NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity(
                rxNumber, proxyRelation, false,
                true,
                shouldAutoRefillFlow
            ), 203
        )
    }

    private fun showCopayInfoModal() {
        // The bundle carries one string entry for CopayCalculationDetailsFragment.newInstance; the
        // show tag names this screen in the fragment manager.
        val args = Bundle().apply {
            putString(
                "HOW_COPAY_IS_CALCULATED_FRAGMENT",
                "OrderByRxNumber:copay information modal"
            )
        }
        val copayCalculationDialog = CopayCalculationDetailsFragment.newInstance(args)
        copayCalculationDialog.show(supportFragmentManager, "Pharmacy:OrderByRxNumberActivity")
    }

    /**
     * Opens the generic web view with the given link and title; the two booleans are fixed for
     * every call.
     */
    private fun openWebView(url: String, title: String) {
        navigator.performNavigation(
            this, NavigationDestination.AccountCommand.LaunchGenericWebview(
                url,
                title, true, false
            )
        )
    }

    /**
     * Called right after a pharmacy detail launch; it hands the list, zero for both numeric
     * arguments and false to the shared accessibility helper.
     */
    private fun setRecyclerPosition() {
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, activityBinding.recyclerView, 0, 0, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is dropped, so a cancelled proxy list, checkout or
        // prescription detail screen changes nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            201 -> {
                // Null data or a missing relId extra skips the proxy update.
                data?.getStringExtra("relId")?.let {
                    orderByRxViewModel.updateViewForSelectedProxy(it)
                }
            }
            // Codes 202 and 203 both re-sync the prescription list with the shopping cart.
            202 -> {
                orderByRxViewModel.syncPrescriptionListWithShoppingCart()
            }
            203 -> {
                orderByRxViewModel.syncPrescriptionListWithShoppingCart()
            }
            else -> {
                // An OK result for any other request code is only logged.
                kaiserDeviceLog.d("Pharmacy:OrderByRxNumberActivity", "onActivityResult req $requestCode resultCode $resultCode")
            }
        }
    }

    /**
     * Does nothing unless accessibility is on; otherwise the focus step runs about 700 ms later on
     * the main thread, e.g. index 4 is then scrolled to and focused.
     */
    private fun scrollToItemForAccessibility(position: Int) {
        val activity = this
        if (AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
            Handler(Looper.getMainLooper()).postDelayed({
                focusChildForAccessibility(activity, position)
            }, 700)
        }
    }

    private fun focusChildForAccessibility(activity: AppBaseActivity, position: Int) {
        // The list is first scrolled to the adapter position, then the row is focused once it has
        // been laid out. A position with no bound row gives no focus change.
        val recyclerView = activityBinding.recyclerView
        recyclerView.scrollToPosition(position)
        recyclerView.post {
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                ?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    private fun showPhoneCallDialog(phoneNumber: TappableHtmlText) {
        phoneNumber.let {
            // The phone number text reaches AlertDialogUtils as its spannable content.
            AlertDialogUtils.buildPhoneCallDialog(this, it.spannableStringContent)
        }
    }
}
