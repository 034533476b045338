/*
 * Holds everything needed to draw one benefits summary row: display text, an optional icon, a link
 * target with an optional label, an analytics tag, entitlement and kill switch codes, an optional
 * sub-feature, four optional care links (virtual, preventive, emergency and urgent) and a
 * self-funded flag.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.CommonlyUsedServiceOpenableLinks
import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType
import org.kp.m.coverageandcosts.view.IconType
import org.kp.m.coverageandcosts.view.ViewType

data class BenefitsAndSummaryWithCUSItemState(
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
    val subFeatureTitle: String?,
    val subFeatureDescription: String?,
    val subFeatureKillSwitchCode: String?,
    val virtualCare: CommonlyUsedServiceOpenableLinks?,
    val preventiveCare: CommonlyUsedServiceOpenableLinks?,
    val emergencyCare: CommonlyUsedServiceOpenableLinks?,
    val urgentCare: CommonlyUsedServiceOpenableLinks?,
    val isSelfFunded: Boolean
) : PositionAware {
    /**
     * The position is private in the constructor, so the PositionAware override is the only way to
     * read it.
     */
    override fun getPosition(): Int = position
}
