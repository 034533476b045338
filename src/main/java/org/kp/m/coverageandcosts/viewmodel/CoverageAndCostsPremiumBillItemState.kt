/*
 * Holds one premium-bill row for the coverage and costs list, exposing its position through
 * PositionAware and deciding when a missing due date should show as an error.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.domain.isKpBlank

data class CoverageAndCostsPremiumBillItemState(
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
    val subDescription: String?,
    val premiumBillResourceText: String?,
    val dueDate: String?,
    val balance: String?,
    var errorLoadingData: Boolean?,
    var showLoadingIndicator: Boolean?
) : PositionAware {
    override fun getPosition(): Int = position


    /**
     * True only when isKpBlank reports the due date blank and both flags are exactly false, so a
     * null flag yields false; all three checks always run.
     */
    fun shouldDisplayDueDateError() =
        dueDate.isKpBlank()
            .and(errorLoadingData == false)
            .and(showLoadingIndicator == false)
}
