/*
 * Holds one action row of the care-gaps list: its name, bottom description, optional card actions,
 * a pharmacy flag and a navigation state.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicCardActionsParcelModel

/**
 * The navigation state defaults to NO_ACTION, which hides the button, and viewType defaults to the
 * action body type.
 */
data class DynamicCareGapsActionBodyItemState(
    val name: String?,
    val bottomDescription: String?,
    val isNavigationVisible: ButtonNavigationState = ButtonNavigationState.NO_ACTION,
    val dynamicCardActions: DynamicCardActionsParcelModel?,
    val isPharmacyCard: Boolean = false,
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_ACTION_BODY
) : ViewTypeItem
