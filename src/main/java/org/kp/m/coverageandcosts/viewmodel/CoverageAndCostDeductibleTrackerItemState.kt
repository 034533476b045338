/*
 * Holds the values for one deductible-tracker row as an immutable data class: plan amounts as
 * strings, progress as nullable integers, and plan-type flags. The row's position is reachable
 * only through the PositionAware getter.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.DeductibleTrackerViewType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType

/**
 * Only the last four parameters have defaults: the three flags default to false and subFeatureInfo
 * to null. Every other value must be passed.
 */
data class CoverageAndCostDeductibleTrackerItemState(
    val name: String,
    private val position: Int,
    override val viewType: ViewType,
    val iconId: IconType?,
    val description: String,
    val targetType: TargetType?,
    val target: String,
    val targetLabel: String?,
    val analyticsTag: String,
    val entitlementCodes: List<Int>,
    val killSwitchCode: String,
    val productCode: String?,
    val phase: String?,
    val deductibleTrackerViewType: DeductibleTrackerViewType?,
    val accumulatedAmount: String?,
    val thresholdAmount: String?,
    val remainingAmount: String?,
    val deductibleLimit: String?,
    val deductibleRemaining: String?,
    val deductibleAccumulated: String?,
    val isDeductibleLimitMet: Boolean?,
    val isOopLimitMet: Boolean?,
    val maxProgress: Int?,
    val currentProgress: Int?,
    val deductibleProgress: Int?,
    val isDhmo: Boolean?,
    val isHYPWLinkShow: Boolean? = false,
    val subFeatureInfo: CoverageAndCostsFeatureItemState? = null,
    val isFamilyPlan: Boolean? = false,
    val isIndividualPlan: Boolean? = false
) : PositionAware {
    /**
     * Returns the private constructor value unchanged. Because it is a constructor property,
     * position still takes part in equals, hashCode and copy.
     */
    override fun getPosition(): Int = position
}
