/*
 * Shows the prescriptions picked for automatic refill and lets the member finish setting them up.
 * The companion launcher packs the prescription list and an order-confirmation flag into the
 * intent, and onCreate reads them back. onCreate then hands them to the view model, which drives
 * the screen through two LiveData streams: view state (loading, sections, title) and one-shot
 * events. The activity turns those events into dialogs, navigation or finishing. Request codes
 * 112, 113 and 114 link the address, payment info and wallet screens to onActivityResult, which
 * reports back to the view model.
 */
package org.kp.m.pharmacy.setupautorefill.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsSession
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.CustomTabsUrlLoader
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.databinding.AutoRefillSetupBinding
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillAdapter
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillEvent
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class SetUpAutoRefillActivity : AppBaseActivity(), CustomTabsUrlLoader {
    /**
     * Lets the navigation module start this screen from its destination key; requestCode is
     * nullable and passed through unchanged.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchSetUpAutoRefillActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchSetUpAutoRefillActivity,
            requestCode: Int?
        ) {
            val intent = Intent(context, SetUpAutoRefillActivity::class.java).apply {
                // These extra keys must match the strings read in onCreate, in the NavigateBack
                // event and in onBackPressed, spelling included, or the values silently fall back
                // to defaults.
                putParcelableArrayListExtra(
                    "ARGUMENT_DATA_AUTO_REILL_PRESCRIPTIONS",
                    key.autoRefillList
                )
                putExtra(
                    "ARGUMENT_IS_ORDER_CONFIRMATION_FLOW",
                    key.isOrderConfirmationFlow
                )
                // With CLEAR_TOP, an existing instance already in the task has the activities
                // above it removed instead of stacking another copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    /**
     * Built lazily on first access, in injectDependencies, so applicationContext is ready; the
     * same core component feeds both the pharmacy and Qualtrics components.
     */
    val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var setUpAutoRefillViewModel: SetUpAutoRefillViewModel

    @Inject
    lateinit var navigator: Navigator

    @Inject lateinit var kaiserDeviceLog: KaiserDeviceLog

    private lateinit var activityBinding: AutoRefillSetupBinding
    private lateinit var setUpAutoRefillRecyclerViewAdapter: SetUpAutoRefillAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything below, because the view model and the injected fields are
        // lateinit and would throw if read first.
        injectDependencies()
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_setup_auto_refill)
        setupToolbar()

        val autoRefillPrescriptions =
            intent?.getParcelableArrayListExtra<PrescriptionDetails>("ARGUMENT_DATA_AUTO_REILL_PRESCRIPTIONS")
                ?: emptyList()
        // An absent flag reads as false, which selects the normal result-returning back path
        // instead of the cart cleanup path.
        val isOrderConfirmationFlow =
            intent?.getBooleanExtra("ARGUMENT_IS_ORDER_CONFIRMATION_FLOW", false)
                ?: false
        // Data is requested before the observers attach. LiveData hands its latest value to a new
        // active observer, so state set in the meantime is still rendered.
        setUpAutoRefillViewModel.getSetAutoRefillScreenData(
            autoRefillPrescriptions as ArrayList<PrescriptionDetails>,
            isOrderConfirmationFlow
        )

        initializeUI()
        observeViewState()
        observeViewEvents()
    }

    private fun injectDependencies() {
        pharmacyComponent.inject(this)
        setUpAutoRefillViewModel = ViewModelProvider(this, viewModelFactory).get(SetUpAutoRefillViewModel::class.java)
    }

    private fun initializeUI() {
        // Without a lifecycle owner, binding expressions that read LiveData from the view model
        // would not update.
        activityBinding.lifecycleOwner = this
        activityBinding.setViewModel(setUpAutoRefillViewModel)

        setUpAutoRefillRecyclerViewAdapter = SetUpAutoRefillAdapter(setUpAutoRefillViewModel)
        with(activityBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@SetUpAutoRefillActivity)
            // With no item animator, rows changed by submitList redraw without change animations.
            itemAnimator = null
            adapter = setUpAutoRefillRecyclerViewAdapter
        }
    }

    private fun observeViewState() {
        // Each state emission updates the progress indicator, the list and the toolbar title
        // together.
        setUpAutoRefillViewModel.viewState.observe(this, {
            updateProgressIndicator(it.isLoading)
            setUpAutoRefillRecyclerViewAdapter.submitList(it.sectionsList)
            activityBinding.toolbar.title = it.screenTitle
        })
    }

    private fun observeViewEvents() {
        setUpAutoRefillViewModel.viewEvents.observe(this, {
            // Events are read through contentIfNotHandled, and a null result skips the event
            // entirely.
            it.contentIfNotHandled?.let { event ->
                when (event) {
                    is SetUpAutoRefillEvent.ShowSystemErrorDialog ->
                        DialogUtils.showErrorDialog(this, event.finishOnPositiveBoolean)
                    SetUpAutoRefillEvent.ShowNetworkErrorDialog -> showNetworkErrorDialog()
                    // In the order-confirmation flow, cart caches are cleared and the medication
                    // list is opened. Otherwise RESULT_OK is set with the back flag extra,
                    // matching what onBackPressed does.
                    SetUpAutoRefillEvent.NavigateBack -> {
                        finish()
                        if (intent.getBooleanExtra("ARGUMENT_IS_ORDER_CONFIRMATION_FLOW", false)) {
                            navigateBackWithCartCleanup()
                        } else {
                            Intent().apply {
                                putExtra("kp.intent.generic.is.back.setupAutoRefill", true)
                            }.also { resultIntent -> setResult(Activity.RESULT_OK, resultIntent) }
                        }
                    }
                    SetUpAutoRefillEvent.NavigateToHomeScreen -> navigateToHomeScreen()
                    is SetUpAutoRefillEvent.LaunchPrivacyPractices -> openUrlInCustomTab(event.url)
                    is SetUpAutoRefillEvent.NavigateToAddressList -> navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.AddressList(true),
                        112
                    )
                    SetUpAutoRefillEvent.NavigateToPaymentInfo -> navigateToPaymentInfo()
                    SetUpAutoRefillEvent.NavigateToAutoRefillSettings -> navigateToAutoRefillSettings()
                    SetUpAutoRefillEvent.NavigateToPaymentWallet -> navigateToPaymentWallet()
                    // Returns RESULT_OK with no extras, which sets it apart from the back result
                    // that carries the setupAutoRefill flag.
                    SetUpAutoRefillEvent.FinishWithResult -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> {}
                }
            }.exhaustive
        })
    }

    private fun showNetworkErrorDialog() {
        // The dialog is not cancelable, so the positive button is the only way out, and it also
        // closes this screen.
        DialogUtils.createAlertDialog(
            this,
            org.kp.m.network.R.string.http_no_internet_connection,
            getString(org.kp.m.commons.R.string.error_please_check_network),
            org.kp.mobile.core.R.string.OK,
            0,
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                    finish()
                }
            }
        ).apply {
            setCancelable(false)
            show()
        }
    }

    /**
     * Passed as the page title when opening the payment wallet.
     */
    private fun getPaymentTypeWebTitle(): String =
        getString(R.string.title_activity_pharmacy_payment_type_web)

    private fun navigateToPaymentInfo() {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenAction.ContactInfo(),
            113
        )
    }

    private fun navigateToPaymentWallet() {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenAction.PaymentMethod(
                "tempus_view_payment_wallet", getPaymentTypeWebTitle()
            ),
            114
        )
    }

    /**
     * Called through CustomTabsUrlLoader with a ready session; builds a custom tab intent bound to
     * that session and opens the URL in it.
     */
    override fun loadUrl(customTabsSession: CustomTabsSession, url: String) {
        val customTabsIntent = CustomTabsHelper.createCustomTabsIntent(this@SetUpAutoRefillActivity, customTabsSession)
        customTabsIntent.launchUrl(this@SetUpAutoRefillActivity, Uri.parse(url))
    }

    /**
     * isFromSetUpAutoRefill marks the medication list launch as coming from this screen.
     */
    private fun navigateToHomeScreen() {
        navigator.performNavigation(
            this,
            NavigationDestination.LaunchDestination2.MedicationListEvent(
                false,
                0,
                false,
                isFromSetUpAutoRefill = true
            )
        )
    }

    private fun openUrlInCustomTab(url: String) {
        // sessionUtil comes from the base activity and is handed to the helper along with the URL.
        CustomTabsHelper().setCallbackForCustomTab(this, sessionUtil, url)
    }

    private fun navigateToAutoRefillSettings() {
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenAction.TermsAndCondition()
        )
    }

    /**
     * resultCode is not checked, so a cancelled address, payment info or wallet screen still
     * triggers the view model call for its request code. Unknown codes are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 112: address list, 113: payment info
            112, 113 -> {
                setUpAutoRefillViewModel.onPaymentInfoSuccess()
            }
            // 114: payment wallet
            114 -> {
                setUpAutoRefillViewModel.makePaymentCall()
            }
            else -> {
                kaiserDeviceLog.d(
                    "Pharmacy:SetUpAutoRefillActivity",
                    "onActivityResult req $requestCode resultCode $resultCode"
                )
            }
        }.exhaustive
    }

    override fun onBackPressed() {
        // Records the click before any navigation, so both the toolbar arrow and hardware back are
        // counted.
        setUpAutoRefillViewModel.recordBackPressButtonClickEvent()
        if (intent.getBooleanExtra("ARGUMENT_IS_ORDER_CONFIRMATION_FLOW", false)) {
            navigateBackWithCartCleanup()
        } else {
            Intent().apply {
                putExtra("kp.intent.generic.is.back.setupAutoRefill", true)
            }.also { resultIntent -> setResult(Activity.RESULT_OK, resultIntent) }
        }
        // Runs after the result is set, so the caller receives the back flag when this activity
        // finishes.
        super.onBackPressed()
    }

    private fun navigateBackWithCartCleanup() {
        // Takes the activity itself as context; the cache is cleared before the medication list is
        // opened with popCartScreen set.
        setUpAutoRefillViewModel.cleanUpCartRelatedCache(this)
        navigator.performNavigation(
            this,
            NavigationDestination.LaunchDestination2.MedicationListEvent(
                popCartScreen = true
            )
        )
    }

    private fun setupToolbar() {
        activityBinding.toolbar.run {
            navigationContentDescription = context.getString(org.kp.m.commons.R.string.back)
            // Sends the toolbar arrow through onBackPressed, so it records the same event and sets
            // the same result as the system back button.
            setNavigationOnClickListener { onBackPressed() }
        }
    }
}
