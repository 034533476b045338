/*
 * Carries deductible and out-of-pocket tracker values as a mutable record whose fields can be set
 * one at a time after construction.
 */
package org.kp.m.coverageandcosts.usecase.models

/**
 * Amounts are strings, not numbers. Several flags are Boolean? defaulting to false, so null is a
 * third state callers must check.
 */
data class DeductibleTrackerData(
    var productCode: String? = "",
    var phase: String? = "",
    var thresholdAmount: String? = "",
    var accumulatedAmount: String? = "",
    var remainingAmount: String? = "",
    var deductibleLimit: String? = "",
    var deductibleRemaining: String? = "",
    var deductibleAccumulated: String? = "",
    var isDeductibleLimitMet: Boolean = false,
    var isOopLimitMet: Boolean = false,
    var isFamilyDeductibleLimitMet: Boolean = false,
    var isFamilyOopLimitMet: Boolean? = false,
    var isIndividualDeductibleLimitMet: Boolean = false,
    var isIndividualOopLimitMet: Boolean? = false,
    var isShowDT: Boolean = false,
    var isTieredPlan: Boolean? = false,
    var isFamilyPlan: Boolean? = false
)
