/*
 * Holds the popular searches screen state. A default instance starts loading, with empty service
 * and removal-tag lists, filters hidden and not applied.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.view.FilterTag
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory

data class PopularSearchesViewState(
        val searchCategory: SearchCategory? = null,
        val servicesList: List<SearchItemState> = emptyList(),
        val loading: Boolean = true,
        var isShowFilters: Boolean? = false,
        var filterTag: FilterTag? = null,
        var isFilterApplied : Boolean? = false,
        var selectedTags: ArrayList<String>? = null,
        val removalTagsList: List<RemoveTagItemState> = emptyList()
)
