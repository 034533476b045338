/*
 * Holds the values for one plan-information row, including coverage dates, plan name, members and
 * region, as an immutable data class with a PositionAware position.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.coverageandcosts.view.YourPlanInformationViewType

/**
 * No parameter has a default, so callers pass every value, even the nullable subFeatureInfo.
 * yourPlanInformationViewType is the one plan-specific field that cannot be null.
 */
data class CoverageAndCostYourPlanInformationItemState(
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
    val yourPlanInformationViewType: YourPlanInformationViewType,
    val coverageStartDate: String?,
    val coverageEndDate: String?,
    val coveragePlanName: String?,
    val coveredMembers: String?,
    val mrn: String?,
    val regionCode: Int?,
    val upcomingPlanStartDate: String?,
    val subscriber: String?,
    val subFeatureInfo: CoverageAndCostsFeatureItemState?
) : PositionAware {
    /**
     * Exposes the private constructor position, which also counts in equality and copy.
     */
    override fun getPosition(): Int = position
}
