/*
 * Holds the filter sheet's state, including mutable rows and a select-all flag that the view model
 * changes in place.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.view.FilterTag

data class PopularSearchesFiltersViewState(
        var filterTags : FilterTag?,
val filtersList: List<FilterTagsItemState> = listOf(),
val isApplyButtonEnable: Boolean = false,
var isSelectAllButton: Boolean = false,
val isFilterItemSelected: Boolean = false,
val selectedTags : ArrayList<String>? = ArrayList()
)
