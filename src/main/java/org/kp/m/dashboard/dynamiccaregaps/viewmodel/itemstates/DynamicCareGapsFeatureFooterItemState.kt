/*
 * The footer of a feature card in the care gaps list, carrying no data besides its view type.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Since viewType is the only field, any two instances built with the default are equal.
 */
data class DynamicCareGapsFeatureFooterItemState(
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_FEATURE_FOOTER
) : ViewTypeItem
