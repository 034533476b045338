package org.kp.m.coverageandcosts

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStoreImpl
import org.kp.m.coverageandcosts.repository.remote.BillDetailsRepositoryImpl
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCaseImpl
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.robolectric.RobolectricTestRunner
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration

/**
 * Job 42, billing and claims: the premium bill section of the billing screen. For a member entitled
 * to view and pay premium bills, the use case asks the billing service whether the member's account
 * is migrated and, as it is, fetches the premium bill from the back-end stand-in (which answers
 * unpaid); the section then shows the balance due and the due date. A failed bill fetch keeps the
 * section with its error state. (The billing screen waits on its Dagger component and screens.)
 */
@RunWith(RobolectricTestRunner::class)
class PremiumBillTest {

    private var server: BackendServer? = null

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
        CoverageLocalStoreImpl.userMigrationStatus = false
    }

    @After
    fun stopStandIn() {
        server?.stop()
    }

    private val useCase by lazy {
        val user = UserProfile2().apply { guid = "stand-in-guid-0001"; region = "NCA" }
        val session = answering<SessionManager>(
            "getGuId" to "stand-in-guid-0001", "getEmptyToken" to "", "getUser" to user,
            "getUserAccount" to CoverageInfo("F", "2020-01-01", false, "", "", "", "", 1001, 1, false)
        )
        val executor = standInExecutor(standInToken("alex", "stand-in-guid-0001"))
        val buildConfiguration = testBuildConfiguration()
        CoverageAndCostsUseCaseImpl(
            answering(), BillDetailsRepositoryImpl(executor, session, buildConfiguration, KaiserDeviceLogger, answering<AppFlow>()),
            answering(), answering(), answering(), Gson(), answering(), answering(),
            answering("hasEntitlementForSelf" to true), session, answering(), answering(), answering(), answering(),
            CoverageLocalStoreImpl, answering(), KaiserDeviceLogger
        )
    }

    @Test
    fun aMigratedMemberSeesThePremiumBillBalanceAndDueDate() {
        val bill = useCase.fetchUserMigrationAndPremiumBillingData().blockingGet()

        assertTrue("premium bill failed: $bill ${(bill as? DataResult.Error)?.exception}", bill is DataResult.Success)
        val section = useCase.processPremiumBillingResponse(bill)
        assertTrue(section.isEligibleForPremiumBillInfo)
        assertEquals("$245.10", section.premiumBillBalance)
        assertEquals("2027-01-15", section.premiumBillDueDate)
        assertFalse(section.errorLoadingData)
        assertTrue(CoverageLocalStoreImpl.userMigrationStatus)
    }

    @Test
    fun aFailedBillFetchKeepsTheSectionWithItsErrorState() {
        val section = useCase.processPremiumBillingResponse(DataResult.Error(Exception("billing down")))

        assertTrue(section.isEligibleForPremiumBillInfo && section.errorLoadingData)
    }
}
