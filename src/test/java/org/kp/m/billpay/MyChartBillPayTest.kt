/*
 * Checks MyChartBillPayViewModel against a local BackendServer that serves the files under
 * stubs/backend/data. Each test builds the real BillPayUseCaseImpl and
 * CurrentBalanceRepositoryImpl, aimed at that server's port. The other collaborators are built by
 * answering with method-name and value pairs. The view model is asked for the current balance, and
 * the main looper is pumped until its view state stops showing progress. @Before must run first,
 * so that the server, the cleared balance cache and the kill switches are in place before any view
 * model exists.
 */
package org.kp.m.billpay

import java.net.ServerSocket
import java.nio.file.Paths
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.repository.local.CurrentBalanceLocalDataSourceImpl
import org.kp.m.billpay.repository.remote.CurrentBalanceRepositoryImpl
import org.kp.m.billpay.usecase.BillPayPreferencesUseCase
import org.kp.m.billpay.usecase.BillPayUseCaseImpl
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
 * The bill pay screen's view model, on the back-end stand-in's balance: the member's only account is billed by the
 * single billing office, whose amounts show only to a member entitled to it. (Pay bills from the start: BillPayScreenTest.)
 */
@RunWith(RobolectricTestRunner::class)
class MyChartBillPayTest {

    /**
     * ServerSocket(0) lets the system pick a free port and use closes it again, so only the number
     * is kept; the server and testBuildConfiguration both get it, which sends the repository's
     * requests to that server.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var server: BackendServer? = null
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is returned by the answering SessionManager's getUserSession: a session whose self
     * proxy has relation "Adult_Self".
     */
    private val memberSession = ProxyManager().apply { setSelfProxy(Proxy().apply { relation = "Adult_Self" }) }

    @Before
    fun startStandIn() {
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        // CurrentBalanceLocalDataSourceImpl is a shared object that outlives one test, so its
        // stored balance response is reset to null each time.
        CurrentBalanceLocalDataSourceImpl.setCurrentBalanceResponse(null)
        // KillSwitch is also shared: the map is cleared, then exactly the two listed features are
        // enabled.
        KillSwitch.clearFeaturesMap()
        listOf("MC_MBP", "MC_GBP").forEach { KillSwitch.setFeatureEnabled(it, true) }
    }

    @After
    fun stopStandIn() {
        server?.stop()
    }

    /**
     * Only hasEntitlement varies with sboEntitled; every other answer is the same for each view
     * model.
     */
    private fun viewModel(sboEntitled: Boolean): MyChartBillPayViewModel {
        val session = answering<UserSessionManager>("getUserGUID" to "stand-in-guid-0001", "getEmptyToken" to "")
        // AEM content answers a Single of DataResult.Error(null), so the use case's content fetch
        // always gets an error result.
        val useCase = BillPayUseCaseImpl(
            CurrentBalanceRepositoryImpl(
                session, standInExecutor(standInToken("alex", "stand-in-guid-0001")), testBuildConfiguration(port),
                KaiserDeviceLogger, answering<AppFlow>()
            ),
            CurrentBalanceLocalDataSourceImpl,
            answering<AemContentRepository>("fetchTypedAemContent" to Single.just(DataResult.Error(null))),
            KaiserDeviceLogger
        )
        // The GUID here matches the one in the token and in UserSessionManager, so every layer
        // sees the same member.
        val member = answering<SessionManager>(
            "getGuId" to "stand-in-guid-0001",
            "getUser" to UserProfile2().apply { guid = "stand-in-guid-0001"; region = "NCA" },
            "getUserSession" to memberSession
        )
        return MyChartBillPayViewModel(
            answering<BillPayCallbacks>(), member, testBuildConfiguration(port),
            answering<EntitlementRepository>("hasEntitlement" to sboEntitled), KillSwitch,
            answering<AnalyticsManager2>(), KaiserDeviceLogger,
            answering<AccessLevelProvider>("getAccessLevel" to FeatureAccessLevel.GRANTED),
            useCase, answering<TraceManager>(), answering<BillPayPreferencesUseCase>(), answering<AppFlow>()
        )
    }

    /**
     * Starts the fetch, then polls up to 500 rounds. Each round idles the main looper so posted
     * LiveData updates run, then returns the first value whose isShowProgressBar is false; a null
     * value or one still in progress keeps looping.
     */
    private fun MyChartBillPayViewModel.loaded(): MyChartBillPayViewState {
        getCurrentBalanceInfo(context)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            getBillPayViewStateMutableLiveData().value?.takeIf { !it.isShowProgressBar }?.let { return it }
            // The 10 ms sleep gives the executor's background work time to finish: 500 × 10 ms is
            // about 5 s before the AssertionError, which reports the last value.
            Thread.sleep(10)
        }
        throw AssertionError("no bill pay state: ${getBillPayViewStateMutableLiveData().value}")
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
}
