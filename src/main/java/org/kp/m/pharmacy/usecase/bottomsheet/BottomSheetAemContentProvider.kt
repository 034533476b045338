/*
 * Serves bottom-sheet content for the auto-refill explanation and the unable-to-estimate-cost
 * message. Each value is wrapped in an already-completed Single as DataResult.Success, so
 * subscribers get it at once and this provider never emits an error.
 */
package org.kp.m.pharmacy.usecase.bottomsheet

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.data.aem.LearnMoreAutoRefillScreen
import org.kp.m.pharmacy.data.model.aem.UnableToEstimateCostAEM
import org.kp.m.pharmacy.utils.ContentValuesUtil

class BottomSheetAemContentProvider : BottomSheetAemContent {

    override fun getLearnAutoRefillAemContent(): Single<DataResult<LearnMoreAutoRefillScreen>> {
        // Single.just captures this value when the method runs, not at subscription. No default is
        // substituted here, unlike the cost-estimate content below.
        val learnAutoRefillAemContent = ContentValuesUtil.getLearnMoreAutoRefill()
        return Single.just(DataResult.Success(learnAutoRefillAemContent))
    }

    /**
     * Falls back to default values when no content is available
     */
    override fun getUnableToEstimateAemContent(): Single<DataResult<UnableToEstimateCostAEM>> {
        return Single.just(
            DataResult.Success(
                ContentValuesUtil.getUnableToEstimateCostAemContent() ?: UnableToEstimateCostAEM()
            )
        )
    }
}
