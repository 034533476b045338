/*
 * The body of a feature card in the care gaps list, wrapping a nullable parcel model of the card
 * action.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicCardActionsParcelModel
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * isNavigationVisible holds a ButtonNavigationState rather than a Boolean and defaults to
 * NO_ACTION, while viewType defaults to DYNAMIC_CARE_GAPS_FEATURE_BODY.
 */
data class DynamicCareGapsFeatureBodyItemState(
    val cardAction: DynamicCardActionsParcelModel?,
    val isNavigationVisible: ButtonNavigationState = ButtonNavigationState.NO_ACTION,
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_FEATURE_BODY
) : ViewTypeItem
