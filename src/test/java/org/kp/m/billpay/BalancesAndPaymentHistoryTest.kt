package org.kp.m.billpay

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCaseImpl
import org.kp.m.billpay.repository.local.BillPayPreferencesLocalDataSourceImpl
import org.kp.m.billpay.repository.local.CurrentBalanceLocalDataSourceImpl
import org.kp.m.billpay.repository.remote.BillPayRemoteSource
import org.kp.m.billpay.repository.remote.CurrentBalanceRepositoryImpl
import org.kp.m.billpay.repository.remote.PaymentHistoryRepositoryImpl
import org.kp.m.billpay.usecase.BillPayUseCaseImpl
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration

/**
 * Job 43, balances and payment history: the member's current balance and payment history come from
 * the back-end stand-in's billing paths through the app's bill-pay use case, payment history use case,
 * their remote repositories and network stack; the balance fetched is kept locally and served from
 * there, the payment history is kept for the history screen. (The bill-pay screens wait on the chart
 * library's component and their bindings, so the use cases their view models call are driven directly.)
 */
@RunWith(RobolectricTestRunner::class)
class BalancesAndPaymentHistoryTest {

    private var server: BackendServer? = null

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
        CurrentBalanceLocalDataSourceImpl.setCurrentBalanceResponse(null)
        BillPayPreferencesLocalDataSourceImpl.paymentHistoryResponse = null
    }

    @After
    fun stopStandIn() {
        server?.stop()
    }

    private val session by lazy {
        answering<UserSessionManager>("getUserGUID" to "stand-in-guid-0001", "getEmptyToken" to "")
    }
    private val buildConfiguration = testBuildConfiguration()

    private val executor by lazy {
        standInExecutor(standInToken("alex", "stand-in-guid-0001"))
    }

    @Test
    fun theBalanceIsFetchedFromTheBillingServiceAndThenServedLocally() {
        val useCase = BillPayUseCaseImpl(
            CurrentBalanceRepositoryImpl(session, executor, buildConfiguration, KaiserDeviceLogger, answering<AppFlow>()),
            CurrentBalanceLocalDataSourceImpl,
            answering<AemContentRepository>(),
            KaiserDeviceLogger
        )
        assertTrue(useCase.currentBalance.blockingGet() is DataResult.Error)

        val remote = useCase.remoteCurrentBalance.blockingGet()

        assertTrue("balance failed: $remote", remote is DataResult.Success)
        val balance = (remote as DataResult.Success).data
        assertEquals(165.50, balance.myChartAccountSummaryResponse.totalAmountDue, 0.001)
        assertEquals(300.00, balance.myChartAccountSummaryResponse.balanceSummary!!.balanceOnPaymentPlan, 0.001)
        val account = balance.myChartGuarantorAccountResponses.single()
        assertEquals(listOf("INTERNAL", "NAME"), account.accountIDs!!.map { it.type })
        assertEquals(50.00, account.singleBillingOffice!!.paymentPlan!!.monthlyAmountDue, 0.001)
        assertSame(balance, (useCase.currentBalance.blockingGet() as DataResult.Success).data)
    }

    @Test
    fun thePaymentHistoryIsFetchedAndKeptForTheHistoryScreen() {
        val useCase = PaymentHistoryUseCaseImpl(
            PaymentHistoryRepositoryImpl(session, executor, buildConfiguration, KaiserDeviceLogger, answering<AppFlow>()),
            answering<BillPayRemoteSource>(),
            BillPayPreferencesLocalDataSourceImpl,
            KaiserDeviceLogger
        )
        assertTrue(useCase.fetchPaymentHistoryFromLocal().isEmpty())

        val history = useCase.fetchPaymentHistory().blockingGet()

        assertTrue("history failed: $history", history is DataResult.Success)
        assertEquals(listOf("75.00", "30.00"), useCase.fetchPaymentHistoryFromLocal().map { it.amount })
        assertEquals("GA-100200", useCase.fetchPaymentHistoryFromLocal().first().guarantorNumber)
    }
}
