/*
 * Hosts the pharmacy checkout screen: it builds its Dagger component, injects itself, obtains the
 * activity-scoped CheckoutFlowViewModel and binds it to the layout and to a RecyclerView adapter.
 * Two LiveData streams drive the UI: viewState redraws the progress indicator, the section list
 * and the toolbar, while viewEvents carries one-shot CheckoutAction values that this class turns
 * into navigation, dialogs and bottom sheets. Screens launched with a request code report back
 * through onActivityResult, which passes their results to view-model calls. The view model must
 * exist before the binding and adapter are set up, and the adapter must exist before the observers
 * run.
 */
package org.kp.m.pharmacy.checkoutflow.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.PharmacyIntentFactory
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.view.viewholder.AccessibleItemViewHolder
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutAction
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CancelOrderItemState
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.databinding.CheckoutFlowBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenNavigationFlow
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionNddFragment
import org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionSddBottomSheetFragment
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.m.pharmacy.view.bottomsheet.PharmacyInstructionsBottomSheet
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

/*
 * Checkout screen of a pharmacy order: shows the checkout sections and handles their events.
 */
class PharmacyCheckoutFlowActivity : AppBaseActivity() {
    /**
     * Lets the navigation layer open this screen from a CheckoutFlowRoute; the route key carries
     * nothing that is read here.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.CheckoutFlowRoute> {

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.CheckoutFlowRoute,
            selectedMenuItemId: Int?
        ) {
            // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing instance of this activity in
            // the task and drop any activities above it, instead of stacking a second checkout.
            context.startForResultIfPossible(Intent(context, PharmacyCheckoutFlowActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }, selectedMenuItemId)
        }
    }

    /**
     * Lazy, so the graph is built on first access, which is the inject call in onCreate; an
     * activity's applicationContext is not available while it is being constructed.
     */
    val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * Set by pharmacyComponent.inject in onCreate; reading any injected field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Assigned in onCreate and reused by every observer, dialog callback and result handler below.
     */
    private lateinit var pharmacyCheckoutFlowViewModel: CheckoutFlowViewModel
    private lateinit var activityBinding: CheckoutFlowBinding
    /**
     * Created in init; the viewState observer calls submitList on it, so init must run first.
     */
    private lateinit var pharmacyCheckoutFlowAdapter: PharmacyCheckoutFlowAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the ViewModelProvider call, because viewModelFactory is one of the
        // injected fields.
        pharmacyComponent.inject(this)
        appFlow.recordFlow("Checkout", "Checkout", "On create called")
        // Scoped to this activity, so a configuration change gets the same view model back and
        // keeps its state.
        pharmacyCheckoutFlowViewModel = ViewModelProvider(this, viewModelFactory).get(CheckoutFlowViewModel::class.java)
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_flow)
        // Order matters: init creates the adapter that the viewState observer uses, and
        // observeViewModel then starts the first data load.
        init()
        observeViewModel()
        pharmacyCheckoutFlowViewModel.recordScreenLoadEvent()
    }

    private fun init() {
        // Gives the layout's binding expressions the view model; with the lifecycle owner set on
        // the next line, LiveData used in the layout updates the views on its own.
        activityBinding.setViewModel(pharmacyCheckoutFlowViewModel)
        activityBinding.lifecycleOwner = this
        pharmacyCheckoutFlowAdapter = PharmacyCheckoutFlowAdapter(pharmacyCheckoutFlowViewModel)
        activityBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PharmacyCheckoutFlowActivity)
            // With the animator removed, submitted section lists replace rows without change
            // animations.
            itemAnimator = null
            adapter = pharmacyCheckoutFlowAdapter
        }
    }

    private fun observeViewModel() {

        // Runs on every state emission: it shows or hides progress, submits the current checkout
        // sections and sets the toolbar again, so the title always follows the latest screenTitle.
        pharmacyCheckoutFlowViewModel.viewState.observe(this, Observer {
            updateProgressIndicator(it.isLoading)

            pharmacyCheckoutFlowAdapter.submitList(it.checkoutSections)

            // Called on each emission rather than once in init; the effect is only that the
            // toolbar is re-registered and its title, back icon and description refreshed.
            setSupportActionBar(activityBinding.toolbar)
            supportActionBar?.apply {
                title = it.screenTitle
                setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_back_button_blue)
                setHomeActionContentDescription(org.kp.m.commons.R.string.back)
            }
        })

        // contentIfNotHandled yields the wrapped action, or null once it has been consumed; null
        // matches no branch and ends in the empty else, so an action already handled is not
        // handled again.
        pharmacyCheckoutFlowViewModel.viewEvents.observe(this, Observer {
            when (val eventHandler = it.contentIfNotHandled) {
                is CheckoutAction.LaunchPharmacyLocator -> {
                    appFlow.recordFlow("Checkout", "PharmacyLocator", "Navigate to Pharmacy locator Activity")
                    navigateToPharmacyLocatorAlternate(eventHandler.regionOfMembership, eventHandler.departmentType, eventHandler.searchOnly, eventHandler.spduTimeDisclaimerText)
                }
                is CheckoutAction.LaunchContactInfoAction -> {
                    appFlow.recordFlow("Checkout", "ContactInfo", "Navigate to Contact info Activity")
                    navigateToContactInfo()
                }
                // This action opens the payment method flow; navigateToPaymentMethod chooses
                // between a result-returning screen and a plain activity start.
                CheckoutAction.LaunchEvisitWebviewAction -> {
                    appFlow.recordFlow("Checkout", "PaymentMethod", "Navigate to payment method activity")
                    navigateToPaymentMethod()
                }
                // The busy screen shown here is hidden again only on ShowErrorDialog or by
                // navigateToOrderConfirmation.
                CheckoutAction.ShowLoading -> {
                    appFlow.recordFlow("Checkout", "Checkout", "Show busy screen")
                    ProgressDialogHandler.showBusyScreen(this)
                }
                CheckoutAction.LaunchOrderConfirmation -> {
                    appFlow.recordFlow("Checkout", "Checkout", "Api: place order-> Success")
                    navigateToOrderConfirmation()
                }
                CheckoutAction.ShowErrorDialog -> {
                    appFlow.recordFlow("Checkout", "Checkout", "Show error dialog")
                    ProgressDialogHandler.hideBusyScreen(logger)
                    DialogUtils.showErrorDialog(this, false)
                }
                is CheckoutAction.NoInternetConnectionAction -> ErrorDialogHelper(this).showErrorDialog(getString(org.kp.m.network.R.string.http_no_internet_connection), getString(org.kp.m.commons.R.string.error_please_check_network))
                is CheckoutAction.OrderCancelledAction -> {
                    appFlow.recordFlow("Checkout", "LandingScreen", "Navigate to Landing screen Activity")
                    // Opens the landing screen in its ORDER_CANCELLED mode, then finish removes
                    // checkout from the back stack.
                    navigator.performNavigation(this, NavigationDestination.LaunchDestination2.LandingScreenRoute(navigationFlow = LandingScreenNavigationFlow.ORDER_CANCELLED))
                    finish()
                }
                is CheckoutAction.LaunchInventoryPharmacyLocator -> {
                    appFlow.recordFlow("Checkout", "PharmacyLocator", "Navigate to Pharmacy locator Activity")
                    navigateToPharmacyLocator(eventHandler.regionOfMembership, eventHandler.departmentType, eventHandler.searchOnly, eventHandler.spduTimeDisclaimerText)
                }
                is CheckoutAction.ShowPrescriptionRemoveConfirmationDialog -> {
                    appFlow.recordFlow("Checkout", "Checkout", "Show confirmation dialog")
                    showRemoveRxDialog(eventHandler.rxNumber)
                }
                is CheckoutAction.ShowSpecialInstructionForNDDDialog -> {
                    appFlow.recordFlow("Checkout", "NDDDialog", "Navigate to NDD special instruction dialog")
                    showSpecialInstructionsSheet(eventHandler.specialInstructions)
                }
                is CheckoutAction.ShowSpecialInstructionForSDDDialog -> {
                    appFlow.recordFlow("Checkout", "SDDDialog", "Navigate to SDD special instruction dialog")
                    showSddInstructionsSheet(eventHandler.specialInstructions, eventHandler.deliveryWindow)
                }
                // Posts a smooth scroll to the first row onto the main thread one second later
                // instead of scrolling at once.
                CheckoutAction.ScrollToTop -> Handler(Looper.getMainLooper()).postDelayed({ activityBinding.recyclerView.smoothScrollToPosition(0) }, 1000)
                is CheckoutAction.CancelOrder -> {
                    appFlow.recordFlow("Checkout", "Checkout", "Show cancel order dialog")
                    showCancelOrderDialog(eventHandler.cancelOrderItemState)
                }
                CheckoutAction.ShowUnableToEstimateAction -> {
                    appFlow.recordFlow("Checkout", "UnableToEstimate", "Navigate to Unable to estimate fragment")
                    PharmacyInstructionsBottomSheet.newInstance("UNABLE_TO_ESTIMATE_TYPE").apply {
                        show(supportFragmentManager, this::class.java.simpleName)
                    }
                }
                is CheckoutAction.ContinueShoppingAction -> {
                    appFlow.recordFlow("Checkout", "MedicationList", "Navigate to Medication List Activity")
                    pharmacyCheckoutFlowViewModel.recordContinueShoppingClickEvent()
                    // Leaves through onBackPressed, so the caller still receives RESULT_OK.
                    onBackPressed()
                }
                is CheckoutAction.LaunchEditDaysOfSupplyScreen -> {
                    appFlow.recordFlow("Checkout", "PharmacySelectedDaysOfSupply", "Navigate to Pharmacy selected days of supply Activity")
                    // Request code 3: when that screen returns, onActivityResult calls
                    // getEligibility regardless of its result.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.LaunchPharmacySelectedDaysOfSupplyActivity(eventHandler.daysOfSupplyData),
                        3
                    )
                }

                is CheckoutAction.LaunchManageAddresses -> {
                    appFlow.recordFlow("Checkout", "ManageAddress", "Navigate to Manage Address Activity")
                    // Request code 100: any return from the address list triggers makePaymentCall
                    // in onActivityResult.
                    navigator.performNavigation(this, NavigationDestination.LaunchDestination2.AddressList(false), 100)
                }
                is CheckoutAction.TriggerTitleSectionFocus -> scrollToSectionAccessibly(eventHandler.titleSectionIndex)
                else -> { /* Do nothing here */ }
            }.exhaustive
        })

        // Starts the first pick-up data load only after both observers are attached.
        pharmacyCheckoutFlowViewModel.getPharmacyPickUpData(this)
    }


    /**
     * Does nothing unless accessibility is enabled; otherwise, after 300 ms, it looks up the row's
     * view holder, and only an AccessibleItemViewHolder is asked to act. A row not laid out at
     * that moment yields null and is skipped.
     */
    private fun scrollToSectionAccessibly(index: Int) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            with(activityBinding.recyclerView) {
                handler.postDelayed({
                    val viewHolder = findViewHolderForAdapterPosition(index)
                    (viewHolder as? AccessibleItemViewHolder)?.performAccessibilityAction()
                }, 300)
            }
        }
    }

    /**
     * Shares request code 2 with navigateToPharmacyLocatorAlternate, so both screens' results go
     * through handleDepartmentActivityResult; the two differ only in the destination type used.
     */
    private fun navigateToPharmacyLocator(regionOfMembership: String, departmentType: String, searchOnly: Boolean, spduTimeDisclaimerText: String?) {
        navigator.performNavigation(
            this,
            NavigationDestination.InsuranceDestination.LaunchPharmacyLocatorList(
                regionOfMembership,
                getString(R.string.department_label_pharmacy),
                departmentType,
                searchOnly,
                "prescriptionOrderFlow",
                null,
                spduTimeDisclaimerText
            ),
            2
        )
    }

    /**
     * Sends the same arguments as navigateToPharmacyLocator, but to the department-list
     * destination.
     */
    private fun navigateToPharmacyLocatorAlternate(regionOfMembership: String, departmentType: String, searchOnly: Boolean, spduTimeDisclaimerText: String?) {
        navigator.performNavigation(
            this,
            NavigationDestination.InsuranceDestination.LaunchDepartmentList(
                regionOfMembership,
                getString(R.string.department_label_pharmacy),
                departmentType,
                searchOnly,
                "prescriptionOrderFlow",
                null,
                spduTimeDisclaimerText
            ),
            2
        )
    }

    /**
     * Request code 1: the returned contact data, or null, is passed to getContactInfo.
     */
    private fun navigateToContactInfo() {
        navigator.performNavigation(this, NavigationDestination.LaunchDestination2.AddUpdateContactInfo, 1)
    }

    /**
     * Entitled users get a screen action started with request code 121, whose result updates
     * payment in onActivityResult; others get a plain startActivity, which never reaches
     * onActivityResult.
     */
    private fun navigateToPaymentMethod() {
        if (pharmacyCheckoutFlowViewModel.isTempusEntitled()) {
            val screenUrl = "tempus_select_payment_wallet"
            val titleResId = getPaymentTypeWebTitle()

            // The three error texts are resolved through getValidString from the keys given here.
            val navigationScreenAction = NavigationDestination.ScreenAction.PaymentMethod(
                screenUrl,
                titleResId,
                getValidString("systemErrorTitle"),
                getValidString("systemErrorSubtitle"),
                getValidString("okButtonTitle")
            )
            navigator.performNavigation(this, navigationScreenAction, 121)
        } else {
            startActivity(
                Intent(
                    PharmacyIntentFactory
                        .buildIntentForPharmacyPaymentMethodActivity(this)
                ).putExtra("flow", this::class.java.simpleName)
            )
        }
    }

    /**
     * Dispatches on the request code alone; only code 2 also looks at resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // If data is null, the call still runs with a null order item.
                pharmacyCheckoutFlowViewModel.getContactInfo(true, data?.getParcelableExtra<PharmacyOrderItem>("EXTRA_CONTACT_INFO_DATA"))
            }
            2 -> {
                handleDepartmentActivityResult(resultCode, data)
            }
            3 -> pharmacyCheckoutFlowViewModel.getEligibility()
            100 -> pharmacyCheckoutFlowViewModel.makePaymentCall()
            121 -> {
                // Example: a returned CCObj string updates the payment details; with no CCObj,
                // cookie_empty_key true refreshes the payment section with null, and anything else
                // (the flag false or missing, or data null) falls to fetchPaymentInfo.
                if (data?.getStringExtra("CCObj") != null) {
                    pharmacyCheckoutFlowViewModel.updatePaymentDetails(data.getStringExtra("CCObj") ?: "")
                } else {
                    when (data?.getBooleanExtra("cookie_empty_key", false)) {
                        true -> pharmacyCheckoutFlowViewModel.refreshPaymentSection(null)
                        else -> pharmacyCheckoutFlowViewModel.fetchPaymentInfo()
                    }
                }
            }
            else -> {
                // Any other request code is only logged.
                logger.i("Pharmacy:PharmacyCheckoutFlowActivity", "onActivityResult: Not handled reqCode: $requestCode & resultCode: $resultCode")
            }
        }.exhaustive
    }

    private fun navigateToOrderConfirmation() {
        // Hides the busy screen shown by ShowLoading before leaving.
        ProgressDialogHandler.hideBusyScreen(logger)
        val department = pharmacyCheckoutFlowViewModel.getDepartment()
        val transactionId = pharmacyCheckoutFlowViewModel.getTransactionId()
        // The confirmation intent is built from the department and transaction id the view model
        // holds for the placed order.
        val intent = PharmacyIntentFactory.buildIntentForPharmacyOrderConfirmationActivity(this, department, transactionId)
        startActivity(
            Intent(intent)
                .putExtra("flow", this::class.java.simpleName)
        )
        // Finishing here means Back from the confirmation does not return to checkout.
        finish()
    }

    /**
     * RESULT_OK with a "department" extra refreshes the pickup address; if the extra is missing,
     * nothing happens. RESULT_CANCELED reloads pick-up data only when defaultPharmacy is true.
     */
    private fun handleDepartmentActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> {
                val department = data?.extras?.getSerializable("department") as FacilityDetails?
                department?.run {
                    pharmacyCheckoutFlowViewModel.refreshPharmacyAddress(this@PharmacyCheckoutFlowActivity, this)
                }
            }
            RESULT_CANCELED -> {
                when (data?.getBooleanExtra("defaultPharmacy", false)) {
                    // The extra true argument is the only difference from the initial load in
                    // observeViewModel.
                    true -> pharmacyCheckoutFlowViewModel.getPharmacyPickUpData(this, true)
                    else -> logger.i("Pharmacy:PharmacyCheckoutFlowActivity", "handleDepartmentActivityResult: Default Pharmacy update not happened")
                }
            }
            else -> {
                logger.i("Pharmacy:PharmacyCheckoutFlowActivity", "handleDepartmentActivityResult: Not handled resultCode: $resultCode")
            }
        }.exhaustive
    }

    /**
     * Sets RESULT_OK before finishing, so any caller waiting for a result sees OK even when the
     * user simply goes back.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The toolbar's up arrow uses the same path as Back and therefore returns the same
            // result.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> Unit
        }.exhaustive
        // Items other than home are left to the superclass.
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, including on return from the address, contact
        // and pharmacy screens.
        pharmacyCheckoutFlowViewModel.checkForDefaultAddressState()
    }

    /**
     * Only the positive button removes the prescription, by its rxNumber; the negative one just
     * dismisses.
     */
    private fun showRemoveRxDialog(rxNumber: String) {
        DialogUtils.createAlertDialog(
            this, 0, getString(R.string.pharmacy_delete_prescription_confirm), R.string.remove_from_cart, R.string.cancel,
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                    DialogInterface.BUTTON_POSITIVE -> pharmacyCheckoutFlowViewModel.removeFromShoppingCart(rxNumber)
                    else -> Unit
                }.exhaustive
            }
        ).show()
    }

    /**
     * Button roles follow the item state: the negative button records "cancel order-yes" and
     * cancels the order, while the positive one records "cancel order-no" and only dismisses.
     */
    private fun showCancelOrderDialog(cancelOrderItemState: CancelOrderItemState) {
        DialogUtils.createAlertDialog(
            this,
            cancelOrderItemState.dialogTitle,
            cancelOrderItemState.dialogContent,
            cancelOrderItemState.buttonNegative,
            cancelOrderItemState.buttonPositive,
            null,
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        pharmacyCheckoutFlowViewModel.recordButtonClickEvent("pharmacy:checkout:cancel order-yes")
                        pharmacyCheckoutFlowViewModel.cancelOrder()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        pharmacyCheckoutFlowViewModel.recordButtonClickEvent("pharmacy:checkout:cancel order-no")
                        dialog.dismiss()
                    }
                    else -> Unit
                }.exhaustive
            },
            null
        ).show()
    }

    private fun getPaymentTypeWebTitle(): String = getString(R.string.title_activity_pharmacy_payment_type_web)
    /**
     * Resolves each key through StringUtils2; used here for the payment method error title,
     * subtitle and button text.
     */
    fun getValidString(string: String): String = StringUtils2.getValidString(string)

    /**
     * Passes the current instructions, which may be null, under "special_instructions"; the sheet
     * is added with the same tag the same-day sheet uses.
     */
    private fun showSpecialInstructionsSheet(specialInstructions: String?) {
        SpecialInstructionNddFragment.newInstance().apply {
            val bundle = Bundle()
            bundle.putString("special_instructions", specialInstructions)
            arguments = bundle
            show(supportFragmentManager, "Pharmacy:SpecialInstructionForBottomSheet")
        }
    }

    /**
     * Like the next-day sheet, but also passes the chosen delivery window, which may be null,
     * under "selected_delivery_slot".
     */
    private fun showSddInstructionsSheet(specialInstructions: String?, deliveryWindow: DeliveryWindow?) {
        SpecialInstructionSddBottomSheetFragment.newInstance().apply {
            val bundle = Bundle()
            bundle.putString("special_instructions", specialInstructions)
            bundle.putParcelable("selected_delivery_slot", deliveryWindow)
            arguments = bundle
            show(supportFragmentManager, "Pharmacy:SpecialInstructionForBottomSheet")
        }
    }
}
