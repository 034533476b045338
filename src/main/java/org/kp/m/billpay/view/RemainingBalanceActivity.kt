/*
 * Displays a remaining-balance screen. The companion launcher packs a RemainingBalanceDueInfo and
 * a statement-charges flag into intent extras, and onCreate reads them back, hands them to
 * RemainingBalanceViewModel and fills a RecyclerView with the medical bills. Dependencies come
 * from a lazily built BillPayComponent and are injected before any of them is read. The view model
 * reports user actions as one-shot events, and the single handled event opens the bill-pay web
 * view. The toolbar's back arrow records a flow step and then acts like the system back action.
 */
package org.kp.m.billpay.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.BillPayNavigator
import org.kp.m.billpay.R as BillPayR
import org.kp.m.billpay.databinding.BillPaySummaryBaseBinding
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.viewmodel.RemainingBalanceViewEvent
import org.kp.m.billpay.viewmodel.RemainingBalanceViewModel
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

class RemainingBalanceActivity : AppBaseActivity(), BillPayComponentProvider {

    companion object : NavigationLauncher<NavigationDestination
        .AppointmentDestination
        .LaunchRemainingBalanceScreen> {

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AppointmentDestination.LaunchRemainingBalanceScreen,
            requestCode: Int?
        ) {
            val intent = Intent(context, RemainingBalanceActivity::class.java)
            // These keys must match the ones read in populateFromIntent; if the info is missing on
            // arrival, the screen shows no bills.
            intent.putExtra("remainingBalanceDueInfo", key.remainingBalanceDueInfo)
            intent.putExtra("hasOnlyStatementCharges", key.hasOnlyStatementCharges)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigationComponent: Navigator

    @Inject
    lateinit var traceManager: TraceManager
    @Inject
    lateinit var appFlow: AppFlow
    private lateinit var binding: BillPaySummaryBaseBinding

    private lateinit var remainingBalanceViewModel: RemainingBalanceViewModel
    /**
     * Built on first access from the application context; the inject call in onCreate is that
     * first access.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    private lateinit var medicalBillsAdapter: MedicalBillsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated first because setupToolbar, setupRecyclerView and the view model
        // binding all go through binding.
        binding = DataBindingUtil.setContentView(this, BillPayR.layout.activity_remaining_balance)
        // Injection must come before the lines below, which read lateinit injected fields that
        // would throw if still unset.
        billPayComponent.inject(this)
        traceManager.reportAction("KPM - RemainingBalanceActivity - onCreate Called")
        remainingBalanceViewModel =
            ViewModelProvider(this, viewModelFactory).get(RemainingBalanceViewModel::class.java)
        binding.setViewModel(remainingBalanceViewModel)
        appFlow.recordFlow(
            "BillPayRemBal",
            "BillPayRemBal",
            "On create called"
        )
        setupToolbar()
        // The view model gets the intent data before the event observer is registered in the next
        // call.
        populateFromIntent()
        observeViewEvents()
    }

    private fun populateFromIntent() {
        // With no extras, or no parcelable under the key, the view model's onCreate is never
        // called and the list stays empty.
        intent.extras?.let {
            val remainingBalanceDueInfo = it.getParcelable<RemainingBalanceDueInfo>("remainingBalanceDueInfo")
            // Defaults to false when the extra is absent.
            val hasOnlyStatementCharges = it.getBoolean("hasOnlyStatementCharges", false)
            remainingBalanceDueInfo?.let {
                remainingBalanceViewModel.onCreate(it, hasOnlyStatementCharges)
                // The adapter is created only on this path, so medicalBillsAdapter stays unset
                // without balance info; it is read nowhere else in this class.
                setupRecyclerView()
                medicalBillsAdapter.submitList(it.medicalBills)
            }
        }
    }

    private fun setupRecyclerView() {
        medicalBillsAdapter = MedicalBillsAdapter()
        binding.remainingBalanceRecyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            // With no item animator, changes to rows appear without animation.
            it.itemAnimator = null
            it.adapter = medicalBillsAdapter
        }
    }

    private fun observeViewEvents() {
        remainingBalanceViewModel.viewEvents.observe(this) {
            // Content that was already handled comes back as null and is skipped, so each event
            // acts once; the exhaustive call makes the when an expression that must cover every
            // event type.
            it.contentIfNotHandled?.let { viewEvent ->
                when (viewEvent) {
                    is RemainingBalanceViewEvent.NavigateToPayBills -> {
                        traceManager.reportAction("KPM - RemainingBalanceActivity - processViewEvents - launchBillPayWebView")
                        appFlow.recordFlow(
                            "BillPayRemBal",
                            "BillPayWebV", String.format(
                                "Navigator to -> %s",
                                "BillPayWebV"
                            )
                        )
                        openBillPayWebView()
                    }
                }.exhaustive
            }
        }
    }

    private fun openBillPayWebView() {
        startActivity(BillPayNavigator.buildIntentForBillPayWebViewActivity(this))
    }

    private fun setupToolbar() {
        binding.appBarLayout.also {
            // Clearing the state list animator removes the app bar's animated elevation changes.
            it.stateListAnimator = null
            binding.toolbar.also {
                // Gives the navigation icon a spoken label for accessibility services.
                it.navigationContentDescription = it.context.getString(R.string.back)
                it.setNavigationOnClickListener { view ->
                    appFlow.recordFlow("BillPayRemBal", "BillPay", "Back button tapped")
                    onBackPressed()
                }
            }
        }
    }
}
