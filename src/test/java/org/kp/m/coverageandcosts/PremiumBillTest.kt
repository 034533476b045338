package org.kp.m.coverageandcosts

import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStoreImpl
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCaseImpl
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.testing.answering
import org.robolectric.RobolectricTestRunner

/**
 * The premium bill section of the billing screen: a failed bill fetch keeps the section with its error state. (The
 * billing and claims screen with the premium bill from the stand-in, from the start: PendingClaimScreenTest.)
 */
@RunWith(RobolectricTestRunner::class)
class PremiumBillTest {

    @Test
    fun aFailedBillFetchKeepsTheSectionWithItsErrorState() {
        val useCase = CoverageAndCostsUseCaseImpl(
            answering(), answering(), answering(), answering(), answering(), Gson(), answering(), answering(),
            answering(), answering(), answering(), answering(), answering(), answering(),
            CoverageLocalStoreImpl, answering(), KaiserDeviceLogger
        )

        val section = useCase.processPremiumBillingResponse(DataResult.Error(Exception("billing down")))

        assertTrue(section.isEligibleForPremiumBillInfo && section.errorLoadingData)
    }
}
