package org.kp.m.coverageandcosts

import com.google.gson.Gson
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStoreImpl
import org.kp.m.coverageandcosts.repository.remote.HowYourPlanWorksRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BenefitsAndCoverageResponseModel
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCaseImpl
import org.kp.m.coverageandcosts.usecase.models.CoverageAndCostInformation
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner

/**
 * Job 41, benefits and coverage: the deductible tracker of the benefits screen. The screen's use case
 * fetches the member's plan figures from the back-end stand-in (a deductible HMO, deductible met, out of
 * pocket maximum not yet met) and shows the tracker section in phase 2; the how-your-plan-works entry,
 * meant for plans without tiers, is left out. The screen's authored sections are given as its content
 * repository answers them; the other member calls (transition, plan information, paperless) are down.
 */
@RunWith(RobolectricTestRunner::class)
class DeductibleTrackerTest {

    private var server: BackendServer? = null

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
        CoverageLocalStoreImpl.selectedProxy = Proxy().apply { relationshipId = "stand-in-guid-0001"; relation = "Adult_Self"; status = "Active" }
    }

    @After
    fun stopStandIn() {
        server?.stop()
        CoverageLocalStoreImpl.selectedProxy = null
    }

    private val content = Gson().fromJson(
        """{"BenefitsAndCoverageV3": {"sections": [{"sectionHeader": "", "showSection": true, "sectionType": "deductibleTrackerSection",
             "features": [""" + feature("deductibleTracker", "MMC_DT") + "," + feature("howYourPlanWorks", "MMC_HYPW") + "]}]}}",
        BenefitsAndCoverageResponseModel::class.java
    )

    private fun feature(id: String, code: String) =
        """{"featureId": "$id", "featureName": "$id", "killSwitchCode": "$code", "showSubsection": true, "entitlementCodes": [], "layoutType": "deductibleTracker"}"""

    @Test
    fun theDeductibleTrackerShowsTheMembersPlanFigures() {
        val user = UserProfile2().apply { guid = "stand-in-guid-0001"; region = "NCA" }
        val session = answering<SessionManager>(
            "getGuId" to "stand-in-guid-0001", "getEmptyToken" to "", "getUser" to user, "getCorrelationID" to "c-41",
            "getUserAccount" to CoverageInfo("F", "2020-01-01", false, "", "", "", "", 1001, 1, false)
        )
        val down = { _: Array<Any?>? -> Single.just(DataResult.Error(Exception("down"))) }
        val useCase = CoverageAndCostsUseCaseImpl(
            answering("fetchTypedAemContent" to { _: Array<Any?>? -> Single.just(DataResult.Success(content)) }),
            answering(), answering("getMemberTransitionDetails" to down), answering("getYourPlanInformationData" to down),
            answering(), Gson(), answering(), answering(), answering(), session,
            answering("getAllPaperlessDocumentPreferences" to down), answering(),
            HowYourPlanWorksRepositoryImpl(
                standInExecutor(standInToken("alex", "stand-in-guid-0001")), session, testBuildConfiguration(),
                KaiserDeviceLogger, answering<AppFlow>()
            ),
            answering(), CoverageLocalStoreImpl, answering(), KaiserDeviceLogger
        )

        val result = useCase.fetchCoverageAndBenefitsInfo().blockingGet()

        assertTrue("benefits failed: $result", result is DataResult.Partial)
        val info = (result as DataResult.Partial).data as CoverageAndCostInformation
        val tracker = info.deductibleTrackerData!!
        assertEquals("DHMO", tracker.productCode)
        assertEquals("phase2", tracker.phase)
        assertEquals("1850.40", tracker.accumulatedAmount)
        assertEquals("4000", tracker.thresholdAmount)
        assertTrue(tracker.isShowDT == true && tracker.isDeductibleLimitMet == true)
        assertFalse(tracker.isOopLimitMet == true)
        assertEquals(listOf("MMC_DT"), info.sections.single().features.map { it.killSwitchCode })
    }
}
