/*
 * Hosts the medical payment history screen. Other screens open it through the companion navigator,
 * which passes a user-migration flag as an extra. onCreate builds the DI component, injects it,
 * gets the view model and binds it to the layout. It hands the flag to the view model before
 * calling its onCreate, then wires the toolbar, the list and two observers. Each view state
 * replaces the adapter's list. One-shot view events are sent through processViewEvent to dialogs,
 * bottom sheets or navigator destinations, and every step is recorded with appFlow.
 */
package org.kp.m.billpay.paymenthistory.view

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.BindingViewHolder
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.PaymentHistoryBinding
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewEvent
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent

class MedicalPaymentHistoryActivity : AppBaseActivity(), BillPayComponentProvider {

    /**
     * Starts this activity from the given context. The flag argument is not read. The extra key
     * must match the one readIntentParameters reads, or the flag falls back to false.
     */
    companion object ActivityNavigator :
        NavigationLauncher<NavigationDestination.AppointmentDestination.LaunchMedicalPaymentHistoryScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AppointmentDestination.LaunchMedicalPaymentHistoryScreen,
            flag: Int?
        ) {
            val intent = Intent(context, MedicalPaymentHistoryActivity::class.java).apply {
                putExtra("isUserMigrated", key.userMigrationStatus)
            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built lazily on first access, which is the inject call in onCreate, because it needs
     * applicationContext. The same instance is what BillPayComponentProvider callers receive.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    private lateinit var binding: PaymentHistoryBinding
    private lateinit var medicalPaymentHistoryViewModel: MedicalPaymentHistoryViewModel
    private lateinit var medicalPaymentHistoryAdapter: ViewHolderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_medical_payment_history
        )

        // Must run before traceManager, appFlow or viewModelFactory is touched; otherwise those
        // lateinit fields throw UninitializedPropertyAccessException.
        billPayComponent.inject(this)
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - onCreate Called")

        // Scoped to this activity, so the holder factory and the sort and filter sheet are given
        // this same instance.
        medicalPaymentHistoryViewModel = ViewModelProvider(this, viewModelFactory).get(
            MedicalPaymentHistoryViewModel::class.java
        )

        binding.run {
            // Needed so LiveData used in layout binding expressions updates with this activity's
            // lifecycle.
            lifecycleOwner = this@MedicalPaymentHistoryActivity
            setViewModel(medicalPaymentHistoryViewModel)
        }

        appFlow.recordFlow(
            "PaymentHstr",
            "PaymentHstr",
            "On create called"
        )

        // Runs before the view model's onCreate so the migration flag is already set when onCreate
        // is called.
        readIntentParameters()
        medicalPaymentHistoryViewModel.onCreate()

        setupToolbar()
        // The adapter is created here, before observeViewState registers the observer that submits
        // lists to it.
        setupRecyclerView()
        observeViewState()
        observeViewEvents()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 10240 is also checked in onOptionsItemSelected; both literals must change
        // together. IF_ROOM shows the item in the toolbar when there is space and in the overflow
        // menu otherwise.
        val menuItem = menu.add(
            Menu.NONE,
            10240,
            Menu.NONE,
            R.string.bill_pay_action_bar_help
        )
        menuItem.contentDescription = getString(R.string.bill_pay_action_bar_help)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item only asks the view model to navigate, and every item still falls through
        // to super, whose result is returned.
        if (item.itemId == 10240) medicalPaymentHistoryViewModel.navigateToMedicalBillFAQ()
        return super.onOptionsItemSelected(item)
    }

    /*          -----              all private functions here         -------------------         */

    private fun setupRecyclerView() {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - initialiseRecyclerView Called")
        // View types are enum ordinals. An item with PAYMENT_HISTORY_ITEM maps to 0, and
        // values()[0] then builds its holder, so the enum order decides the ints on both sides.
        // The cast to BindingViewHolder<ViewTypeItem> is unchecked.
        medicalPaymentHistoryAdapter = ViewHolderListAdapter({ parent, viewType ->
            PaymentHistoryViewType.values()[viewType].createViewHolder(parent, medicalPaymentHistoryViewModel) as BindingViewHolder<ViewTypeItem>
        }, { itemState -> (itemState.viewType as PaymentHistoryViewType).ordinal })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MedicalPaymentHistoryActivity)
            // Disables the default animation of recyclerview.
            itemAnimator = null
            isNestedScrollingEnabled = false
            adapter = medicalPaymentHistoryAdapter
        }
    }

    private fun readIntentParameters() {

        // With no extras at all, setIntentParameters is not called. With extras but no key, it
        // receives false.
        intent.extras?.apply {
            medicalPaymentHistoryViewModel.setIntentParameters(
                getBoolean("isUserMigrated", false)
            )
        }
    }

    private fun observeViewState() {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - observeViewState Called")
        // Each emitted state hands the whole paymentHistoryList to the adapter; the list is not
        // patched item by item.
        medicalPaymentHistoryViewModel.viewState.observe(
            this,
            Observer { viewState ->
                medicalPaymentHistoryAdapter.submitList(viewState.paymentHistoryList)
            })
    }

    private fun observeViewEvents() {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - observeViewEvents Called")
        medicalPaymentHistoryViewModel.viewEvents.observe(
            this,
            Observer {
                // A null contentIfNotHandled is skipped, so only events it still yields are
                // dispatched.
                it.contentIfNotHandled?.let {
                    processViewEvent(it)
                }
            })
    }

    private fun processViewEvent(viewEvent: MedicalPaymentHistoryViewEvent) {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - processViewEvent - $viewEvent")
        appFlow.recordFlow(
            "PaymentHstr",
            "PaymentHstr",
            "ProcessViewEvent - " + viewEvent.javaClass.simpleName
        )
        // Each branch performs its action and yields a target tag for the closing recordFlow. For
        // example, NavigateToContactUs calls launchContactUs and then records ("PaymentHstr",
        // "ContactInfo", "Navigator to -> ContactInfo"). Any event not listed yields an empty tag.
        val navigatorRefSS: String = when (viewEvent) {
            is MedicalPaymentHistoryViewEvent.NavigateToPaymentHistoryInfo -> {
                launchPaymentHistoryInfoScreen()
                "PaymentHstrInfo"
            }
            is MedicalPaymentHistoryViewEvent.NavigateToContactUs -> {
                launchContactUs()
                "ContactInfo"
            }
            is MedicalPaymentHistoryViewEvent.NavigateToSortAndFilterBottomSheet -> {
                launchSortFilterBottomSheet(
                    viewEvent.isSortAndFilterPreferenceApplied
                )
                "PaymentHstrSnF"
            }
            is MedicalPaymentHistoryViewEvent.ShowNoInternetConnectionError -> {
                appFlow.recordFlow(
                    "PaymentHstr",
                    "PaymentHstr",
                    "Show error dialog"
                )
                // Tapping OK in this dialog also finishes the activity (see showErrorDialog).
                showErrorDialog(
                    org.kp.m.network.R.string.http_no_internet_connection,
                    org.kp.m.commons.R.string.error_please_check_network
                )
                "MedicalBillHelp"
            }
            is MedicalPaymentHistoryViewEvent.NavigateToBillPayFaq -> {
                launchBillPayFaqScreen()
                "MedicalBillHelp"
            }
            // The sort and filter sheet's own events (back, close, refresh, error) are handled there.
            else -> ""
        }.exhaustive

        appFlow.recordFlow(
            "PaymentHstr",
            navigatorRefSS,
            String.format("Navigator to -> %s", navigatorRefSS)
        )
    }

    private fun setupToolbar() {
        // Clearing the state list animator removes the elevation change that AppBarLayout would
        // otherwise animate.
        binding.appBarLayout.stateListAnimator = null
        binding.toolbar.apply {
            navigationContentDescription = context.getString(org.kp.m.commons.R.string.back)
            // The toolbar arrow records the flow before doing a normal back press.
            setNavigationOnClickListener { onBackButtonClick(it) }
        }
    }

    private fun onBackButtonClick(it: View) {
        appFlow.recordFlow(
            "PaymentHstr",
            "Billing",
            "Back button tapped"
        )
        onBackPressed()
    }

    private fun launchPaymentHistoryInfoScreen() {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - launchPaymentHistoryInfoScreen Called")
        // A new fragment instance is shown each time this event arrives. It uses the same tag as
        // the sort and filter sheet.
        PaymentHistoryFragment.newInstance().show(
            supportFragmentManager,
            "BillPay:MedicalPaymentHistoryActivity"
        )
    }

    private fun launchSortFilterBottomSheet(sortAndFilterPreferenceApplied: Boolean) {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - launchSortFilterBottomSheet Called")
        // The sheet is given the activity's view model instance directly, and the
        // applied-preference flag travels in its arguments under "SortAndFilterPreference".
        val medicalPaymentHistoryBottomSheetFragment =
            MedicalPaymentHistoryBottomSheetFragment.newInstance(medicalPaymentHistoryViewModel)
        val bundle = Bundle().apply {
            putBoolean("SortAndFilterPreference", sortAndFilterPreferenceApplied)
        }
        medicalPaymentHistoryBottomSheetFragment.arguments = bundle
        medicalPaymentHistoryBottomSheetFragment.show(
            supportFragmentManager,
            "BillPay:MedicalPaymentHistoryActivity"
        )
    }

    /**
     * Tapping outside does not dismiss the dialog; only the positive button closes it, and that
     * button also finishes this activity.
     */
    private fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        val alertDialog = DialogUtils.createAlertDialog(
            this,
            title,
            getString(message),
            org.kp.m.widget.R.string.okay
            , 0
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            finish()
        }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // Recoloured after show(), because AlertDialog.getButton returns null until the dialog has
        // been shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                alertDialog.context,
                org.kp.m.commons.R.color.kp_interactive_blue
            )
        )
    }

    private fun launchContactUs() {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - launchContactUs Called")
        navigator.performNavigation(
            this,
            NavigationDestination.ClaimsDestination.LaunchContactUs(false)
        )
    }

    private fun launchBillPayFaqScreen() {
        traceManager.reportAction("KPM - MedicalPaymentHistoryActivity - launchBillPayFaqScreen Called")
        navigator.performNavigation(
            this,
            NavigationDestination.AppointmentDestination.LaunchMedicalBillsHelpScreen
        )
    }
}
