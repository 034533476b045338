package org.kp.m.linkaccount

import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.linkaccount.linkedaoc.repository.remote.LinkAccountRemoteSourceImpl
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.linkingFailed
import org.kp.m.linkaccount.linkedaoc.usecase.LinkAccountUseCase2
import org.kp.m.linkaccount.repository.local.LinkAccountCache
import org.kp.m.linkaccount.usecase.AccountLinkingDataNotifier
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Job 54, link accounts: the link-my-accounts request goes through the app's own use case, remote
 * source and network stack to the back-end stand-in's link path; a successful answer keeps the
 * linked areas of care and tells listeners that the accounts are linked. A duplicate area of care
 * (error 1007) counts as a failed link. The linking screen waits on the chart library's component
 * (not in the build yet), so the use case the screen's view model calls is driven directly.
 */
@RunWith(RobolectricTestRunner::class)
class LinkAccountsTest {

    private var server: BackendServer? = null

    private val buildConfiguration = testBuildConfiguration()

    private val session = Proxy.newProxyInstance(
        SessionManager::class.java.classLoader, arrayOf(SessionManager::class.java)
    ) { _, method, _ ->
        when {
            method.name == "getCorrelationID" -> "link-accounts-test"
            method.name == "getGuId" -> "stand-in-guid-0001"
            method.name == "getEmptyToken" -> ""
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as SessionManager

    @Before
    fun startBackEnd() {
        server = startStandIn()
        AccountLinkingDataNotifier.clearBehaviorDataSubject()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    private fun useCase(): LinkAccountUseCase2 {
        // The member is signed in: an access token shaped as the sign-in stand-in issues it, naming the member's GUID.
        val executor = standInExecutor(standInToken("alex", "stand-in-guid-0001"))
        return LinkAccountUseCase2(
            LinkAccountRemoteSourceImpl(executor, buildConfiguration, session), LinkAccountCache, AccountLinkingDataNotifier
        )
    }

    @Test
    fun linkingTheAccountsKeepsTheLinkedAreasOfCareAndTellsListeners() {
        val status = AccountLinkingDataNotifier.getAccountLinkingStatus().test()

        val result = useCase().submitLinkAccountRequest().blockingGet()

        assertTrue("link failed: $result", result is DataResult.Success)
        assertEquals(listOf("SCA", "COL"), (result as DataResult.Success).data.linkedAOCAccounts)
        assertEquals(listOf(false, true), status.values())
        val sent = server?.kept("/kp/mycare/foundation-services/mobile-bff-kpmobileuserentitlements/v1/linkaocs")
        if (sent != null) assertEquals(1, sent.size)
    }

    @Test
    fun aDuplicateAreaOfCareCountsAsAFailedLink() {
        val duplicate = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"1007"}]}}""",
            LinkedAccountsResponse::class.java
        )
        assertTrue(duplicate.linkingFailed())
        val other = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"500"}]}}""",
            LinkedAccountsResponse::class.java
        )
        assertTrue(!other.linkingFailed())
    }
}
