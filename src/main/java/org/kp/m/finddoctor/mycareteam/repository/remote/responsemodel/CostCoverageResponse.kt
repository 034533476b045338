package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse

/**
 * The cost estimate answer for a specialty and visit type; review and book shows its first item.
 */
data class CostCoverageResponse(
    val finalResponse: List<CostEstimateItemResponse>? = null
)
