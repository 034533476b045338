/*
 * Wraps one health info card as a list row, and its view type defaults to the action item kind.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.mobile.core.aem.HealthInfoCard
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes

data class YourHealthInfoItemState(
    val healthInfoCard: HealthInfoCard,
    override val viewType: PreventiveCareSectionTypes = PreventiveCareSectionTypes.YOUR_HEALTH_ACTION_ITEM
) : ViewTypeItem
