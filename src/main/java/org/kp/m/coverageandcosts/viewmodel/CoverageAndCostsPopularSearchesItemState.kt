/*
 * Immutable state for one popular search row: the text, icon, navigation target and label,
 * analytics tag and gating codes, with its position exposed through PositionAware.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType

data class CoverageAndCostsPopularSearchesItemState(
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
    val killSwitchCode: String
) : PositionAware {
    /**
     * Position is private and can only be read through this override; as a constructor property it
     * still counts in equals, hashCode and copy.
     */
    override fun getPosition(): Int = position
}
