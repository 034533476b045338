/*
 * Shows payment plan balances in two lists, both fed by one view model. onCreate sets the layout,
 * injects dependencies from a lazily built component, gets the view model, and wires the toolbar
 * before initView starts the view model and observers. Each view state is bound to the layout, and
 * its two lists go to two adapters. A default view event records the flow and opens the bill pay
 * web view. The companion opens this screen from its navigation key.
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
import org.kp.m.billpay.R
import org.kp.m.billpay.BillPayNavigator.buildIntentForBillPayWebViewActivity
import org.kp.m.billpay.databinding.BillPayBaseBinding
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.viewmodel.BillPayViewState
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewModel
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent

class PaymentPlanBalanceActivity : AppBaseActivity(), BillPayComponentProvider {

    /**
     * Built on first access, which is the inject call in onCreate. It uses applicationContext, so
     * it must not be read before the activity has a context.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * This and the fields below are filled by billPayComponent.inject in onCreate. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appFlow: AppFlow


    private lateinit var binding: BillPayBaseBinding
    private lateinit var paymentPlanBalanceViewModel: PaymentPlanBalanceViewModel
    private lateinit var medicalBillsAdapter: MedicalBillsAdapter
    private lateinit var manualPaymentAdapter: MedicalBillsAdapter


    /**
     * Both adapters must exist before observeViewState runs, because its observer submits to both.
     * paymentPlanRecyclerView shows paymentPlanBalanceList, and medicalBillsRecyclerView shows
     * manualPaymentPlanBalanceList.
     */
    private fun setUpAdapters() {
        medicalBillsAdapter = MedicalBillsAdapter()
        binding.apply {
            paymentPlanRecyclerView.layoutManager = LinearLayoutManager(this@PaymentPlanBalanceActivity)
            paymentPlanRecyclerView.adapter = medicalBillsAdapter
        }

        manualPaymentAdapter = MedicalBillsAdapter()
        binding.apply {
            medicalBillsRecyclerView.layoutManager = LinearLayoutManager(this@PaymentPlanBalanceActivity)
            medicalBillsRecyclerView.adapter = manualPaymentAdapter
        }
    }

    private fun launchBillPayWebView() {
        startActivity(buildIntentForBillPayWebViewActivity(this))

    }

    private fun observeViewEvents() {
        paymentPlanBalanceViewModel.viewEvents.observe(this) {
            // A null from contentIfNotHandled means nothing is done for that emission.
            it.contentIfNotHandled?.let { event ->
                when (event) {
                    is BillPayViewState.BillPayViewStateDefault -> {
                        traceManager.reportAction("KPM - PaymentPlanBalanceActivity - observeViewEvents - launchBillPayWebView")
                        // Records a step from "BillPayPayBal" to "BillPayWebV", with the message
                        // "Navigator to -> BillPayWebV".
                        appFlow.recordFlow("BillPayPayBal", "BillPayWebV", String.format("Navigator to -> %s", "BillPayWebV"))
                        launchBillPayWebView()
                    }
                }.exhaustive
            }
        }
    }

    private fun observeViewState() {
        paymentPlanBalanceViewModel.viewState.observe(this) {
            binding.setViewState(it)
            medicalBillsAdapter.submitList(it.paymentPlanBalanceList)
            manualPaymentAdapter.submitList(it.manualPaymentPlanBalanceList)
        }

    }

    private fun setUpToolbar() {
        // Clearing the state list animator removes the elevation animation the app bar would
        // otherwise apply.
        binding.appBarLayout.stateListAnimator = null
        binding.toolbar.apply {
            setNavigationContentDescription(context.getString(CommonsR.string.back))
            setNavigationOnClickListener {
                appFlow.recordFlow("BillPayPayBal", "BillPay", "Back button tapped")
                onBackPressed()
            }
        }
    }

    private fun initView() {
        // The view model is started before the observers are registered. The adapters are created
        // before observing, so the first delivered state finds them ready.
        paymentPlanBalanceViewModel.onCreate(this)
        setUpAdapters()
        observeViewState()
        observeViewEvents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_payment_plan_balance)
            billPayComponent.inject(this)
        traceManager.reportAction("KPM - PaymentPlanBalanceActivity - onCreate Called")
        // Lets LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        paymentPlanBalanceViewModel = ViewModelProvider(this, viewModelFactory).get(
            PaymentPlanBalanceViewModel::class.java
        )
        binding.setViewModel(paymentPlanBalanceViewModel)
        appFlow.recordFlow("BillPayPayBal", "BillPayPayBal", "On create called")
        setUpToolbar()
        initView()
    }


    // Opens this screen when its navigation key is requested.
    companion object : NavigationLauncher<NavigationDestination.BillPay.PaymentPlanBalance> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillPay.PaymentPlanBalance,
            optionalRequestCode: Int?
        ) {
            // Neither key nor optionalRequestCode is read. The screen starts with plain
            // startActivity, so no result comes back to the caller.
            val intent = Intent(context, PaymentPlanBalanceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
