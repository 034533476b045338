/*
 * Item state for one popular-searches filter tag, with a flag that records whether that filter is
 * applied.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.view.PopularSearchesFiltersViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class FilterTagsItemState(
    override val viewType: PopularSearchesFiltersViewType,
    val filterTag: String?,
    var isFilterApplied: Boolean = false
) : ViewTypeItem {

    /**
     * This writes the same three fields that the generated toString would.
     */
    override fun toString(): String {
        return "FilterTagsItemState(viewType=$viewType, filterTag=$filterTag" +
            ", isFilterApplied=$isFilterApplied)"
    }
}
