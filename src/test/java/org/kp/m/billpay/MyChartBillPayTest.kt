package org.kp.m.billpay

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.databinding.BillPaymentBinding
import org.kp.m.billpay.repository.local.CurrentBalanceLocalDataSourceImpl
import org.kp.m.billpay.repository.remote.CurrentBalanceRepositoryImpl
import org.kp.m.billpay.usecase.BillPayPreferencesUseCase
import org.kp.m.billpay.usecase.BillPayUseCaseImpl
import org.kp.m.billpay.viewmodel.BillPayNavigation
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel
import org.kp.m.billpay.viewmodel.MyChartBillPayViewState
import org.kp.m.commons.SessionManager
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 43, pay bills: the bill pay screen's view model loads the member's balance from the back-end
 * stand-in's billing path (through the app's bill pay use case and remote repository) and shows the
 * guarantor's amounts; the member's only account is billed by the single billing office, whose
 * amounts show only to a member entitled to it. Paying opens the bill pay web page; no payment is
 * sent from the app.
 */
@RunWith(RobolectricTestRunner::class)
class MyChartBillPayTest {

    private var server: BackendServer? = null
    private val context: Context = RuntimeEnvironment.getApplication()
    private val memberSession = ProxyManager().apply { setSelfProxy(Proxy().apply { relation = "Adult_Self" }) }

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
        CurrentBalanceLocalDataSourceImpl.setCurrentBalanceResponse(null)
        KillSwitch.clearFeaturesMap()
        listOf("MC_MBP", "MC_GBP").forEach { KillSwitch.setFeatureEnabled(it, true) }
    }

    @After
    fun stopStandIn() {
        server?.stop()
    }

    private fun viewModel(sboEntitled: Boolean): MyChartBillPayViewModel {
        val session = answering<UserSessionManager>("getUserGUID" to "stand-in-guid-0001", "getEmptyToken" to "")
        val useCase = BillPayUseCaseImpl(
            CurrentBalanceRepositoryImpl(
                session, standInExecutor(standInToken("alex", "stand-in-guid-0001")), testBuildConfiguration(),
                KaiserDeviceLogger, answering<AppFlow>()
            ),
            CurrentBalanceLocalDataSourceImpl,
            answering<AemContentRepository>("fetchTypedAemContent" to Single.just(DataResult.Error(null))),
            KaiserDeviceLogger
        )
        val member = answering<SessionManager>(
            "getGuId" to "stand-in-guid-0001",
            "getUser" to UserProfile2().apply { guid = "stand-in-guid-0001"; region = "NCA" },
            "getUserSession" to memberSession
        )
        return MyChartBillPayViewModel(
            answering<BillPayCallbacks>(), member, testBuildConfiguration(),
            answering<EntitlementRepository>("hasEntitlement" to sboEntitled), KillSwitch,
            answering<AnalyticsManager2>(), KaiserDeviceLogger,
            answering<AccessLevelProvider>("getAccessLevel" to FeatureAccessLevel.GRANTED),
            useCase, answering<TraceManager>(), answering<BillPayPreferencesUseCase>(), answering<AppFlow>()
        )
    }

    private fun MyChartBillPayViewModel.loaded(): MyChartBillPayViewState {
        getCurrentBalanceInfo(context)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            getBillPayViewStateMutableLiveData().value?.takeIf { !it.isShowProgressBar }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no bill pay state: ${getBillPayViewStateMutableLiveData().value}")
    }

    @Test
    fun theGuarantorsBalanceAndPaymentPlanShowAndPayingOpensTheBillPayPage() {
        val viewModel = viewModel(sboEntitled = true)

        val state = viewModel.loaded()

        assertEquals(GuarantorType.GUARANTOR, state.guarantorType)
        assertTrue(viewModel.isGuarantor())
        assertFalse(state.showKillSwitchMessage)
        assertEquals("$165.50", state.billPayAmountDue!!.totalAmtBill)
        assertTrue(state.isSingleBillingOffice)
        assertEquals("$300.00", state.paymentPlanBalance!!.paymentPlanBalance)
        assertEquals("$165.50", state.remainingBalanceDue!!.remainingBalance)
        assertTrue(state.enableBillPay)
        // The guarantor account's deployment is kept on the member's session.
        assertEquals("NCAL", memberSession.selfProxy.deploymentDescriptor)

        viewModel.onViewBillPay()
        assertEquals(
            BillPayNavigation.NavigateToBillPayConfirmation,
            viewModel.getNavigationActionLiveData().value!!.getContentIfNotHandled()
        )
    }

    @Test
    fun withoutTheSingleBillingOfficeEntitlementItsAccountsShowNoBalance() {
        val state = viewModel(sboEntitled = false).loaded()

        assertEquals(GuarantorType.GUARANTOR, state.guarantorType)
        assertEquals("$0.00", state.billPayAmountDue!!.totalAmtBill)
        assertFalse(state.isSingleBillingOffice)
        assertEquals(null, state.paymentPlanBalance)
        assertFalse(state.enableBillPay)
    }

    @Test
    fun theBillPayScreenShowsTheAmountDueAndEnablesPaying() {
        val viewModel = viewModel(sboEntitled = true)
        viewModel.loaded()

        // The bill pay screen's layout, built by the app's binder mapper and given the view model
        // as MyChartBillPayFragment does.
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding: BillPaymentBinding =
            DataBindingUtil.inflate(LayoutInflater.from(themed), R.layout.fragment_my_chart_bill_pay, null, false)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        assertEquals("$165.50", binding.headerBinding.titleView.text.toString())
        assertTrue(binding.actionButton.isEnabled)
    }
}
