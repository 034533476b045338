package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import kotlin.math.floor

/**
 * Cost-estimate texts the slot rows and the cost-share cards show. Written from their callers (the
 * slotting use case, the cost-estimate bindings). Amounts are shown in whole dollars, rounded down,
 * as the slot rows' item states show the patient liability.
 */
fun getTotalCostValue(item: CostEstimateItemResponse?): String? = wholeDollars(item?.patientLiability)

/** The deductible detail shows when the estimate carries a deductible amount. */
fun showDeductibleDetailView(item: CostEstimateItemResponse?): Boolean = !item?.deductible.isNullOrBlank()

/** "label: $amount", or null (the view is hidden) when there is no amount. */
fun getCostEstimateValues(value: String?, label: String?): String? =
    wholeDollars(value)?.let { if (label.isNullOrBlank()) it else "$label: $it" }

private fun wholeDollars(value: String?): String? =
    value?.trim()?.removePrefix("$")?.toDoubleOrNull()?.let { "$" + floor(it).toLong() }
