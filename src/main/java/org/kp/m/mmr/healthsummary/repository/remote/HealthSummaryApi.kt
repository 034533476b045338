/*
 * Declares one call that fetches a health summary for a relId and summary type and returns it as a
 * Single of DataResult.
 */
package org.kp.m.mmr.healthsummary.repository.remote

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.BFFHealthSummaryResponse

interface HealthSummaryApi {
    /**
     * isCachingEnabled defaults to false, and the implementation then sends no type with the
     * request.
     */
    fun downloadHealthSummary(
        relId: String,
        healthSummaryType: String,
        isCachingEnabled: Boolean = false
    ): Single<DataResult<BFFHealthSummaryResponse>>
}
