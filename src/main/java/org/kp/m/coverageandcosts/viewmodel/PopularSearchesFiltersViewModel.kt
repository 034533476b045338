/*
 * Drives the popular-searches filter sheet. onCreate builds one FILTER_ITEM row per tag, marks the
 * rows whose tags were selected before, and publishes the first state. Toggles change
 * isFilterApplied on the shared row objects in place and emit OnFilterItemClicked for each changed
 * index. updateSelectAllState then recomputes the selected tags and the apply and select-all
 * flags. onCreate must run first, because toggles read the current state and do nothing when it is
 * null.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.coverageandcosts.view.FilterTag
import org.kp.m.coverageandcosts.view.PopularSearchesFiltersViewType
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class PopularSearchesFiltersViewModel(
    private val appFlow: AppFlow,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<PopularSearchesFiltersViewState, PopularSearchesEvent>() {

    /**
     * Returns an empty list when the tag object or its list is null; order is kept, so row indices
     * match the order of filterTags.
     */
    fun buildFilterItems(it: FilterTag?): List<FilterTagsItemState> {
        val filterList = ArrayList<FilterTagsItemState>()
        it?.filterTags?.forEach { item ->
            filterList.add(
                FilterTagsItemState(
                    PopularSearchesFiltersViewType.FILTER_ITEM,
                    item
                )
            )
        }
        return filterList
    }

    fun onCreate(
        it: FilterTag?,
        selectedTags: ArrayList<String>?
    ) {
        appFlow.recordFlow(
            "CostEstimateFltr",
            "CostEstimateFltr",
            "OnCreate called"
        )
        analyticsManager.recordScreenView("popular Searches", "popular searches filters")
        val filterList = buildFilterItems(it)
        restoreFilterState(selectedTags, filterList, it)
    }

    private fun restoreFilterState(
        selectedTags: ArrayList<String>?,
        filtersList: List<FilterTagsItemState>,
        filterTags: FilterTag?
    ) {
        // Each row whose tag is in selectedTags is flagged and gets its own event; with tags [A,
        // B, C] and selected [C], only index 2 is marked.
        if(!selectedTags.isNullOrEmpty()) {
            filtersList.forEachIndexed { index, filterItem ->
                if (filterItem.filterTag in selectedTags) {
                    filterItem.isFilterApplied = true
                    mutableViewEvents.value = SingleEvent(PopularSearchesEvent.OnFilterItemClicked(index))
                }
            }
        }
        // Compares counts only: three rows and three selected tags give true.
        val isSelectAll = selectedTags != null && filtersList.size == selectedTags.size
        val isSelected = !selectedTags.isNullOrEmpty()
        mutableViewState.value = PopularSearchesFiltersViewState(
            filterTags = filterTags,
            filtersList = filtersList,
            isApplyButtonEnable = isSelected,
            isSelectAllButton = isSelectAll,
            selectedTags = selectedTags
        )
    }

    fun onApplyFiltersClick() {
        appFlow.recordFlow(
            "CostEstimateFltr",
            "CostEstimate",
            "Cost Estimation Filter Applied"
        )
        analyticsManager.recordScreenView("popular searches filters", "popular Searches")
        mutableViewEvents.value = SingleEvent(PopularSearchesEvent.ApplyFiltersClickEvent)
    }


    fun onFilterItemSelected(filterTag: String) {
        toggleFilter(filterTag)
    }

    /**
     * A null filterTag selects every row, while a given tag flips only the matching rows, e.g. "B"
     * on rows [A, B] toggles index 1.
     */
    private fun toggleFilter(filterTag: String? = null) {
        val viewState = mutableViewState.value
        viewState?.filtersList?.forEachIndexed { index, viewItem ->
            if (viewItem.viewType == PopularSearchesFiltersViewType.FILTER_ITEM &&
                (filterTag == null || viewItem.filterTag == filterTag)
            ) {
                // With no tag the row is forced to true rather than flipped.
                viewItem.isFilterApplied = filterTag == null || !viewItem.isFilterApplied
                mutableViewEvents.value = SingleEvent(PopularSearchesEvent.OnFilterItemClicked(index))
            }
        }
        // Only the select-all path passes true, which forces the select-all flag on whatever rows
        // are applied.
        updateSelectAllState(filterTag == null)
    }

    fun onSelectClearButtonTap() {
        // Inverts the stored select-all flag; a missing state counts as false, so the first tap
        // yields true.
        val isSelected = !(mutableViewState.value?.isSelectAllButton ?: false)
        // Writes the var field on the current state object without posting a new value.
        mutableViewState.value?.isSelectAllButton = isSelected
        mutableViewEvents.value = SingleEvent(PopularSearchesEvent.OnSelectClearClicked(isSelected))
        // On false every row is cleared with one event per index, and the state is recomputed
        // after each row, ending with no tags and apply disabled; on true toggleFilter() applies
        // all rows.
        if(!isSelected) {
            mutableViewState.value?.let {
                it.filtersList.forEachIndexed { index, it ->
                    it.isFilterApplied = false
                    mutableViewEvents.value = SingleEvent(PopularSearchesEvent.OnFilterItemClicked(index))
                    updateSelectAllState(false)
                }
            }
        }else {
            toggleFilter()
        }
    }

    private fun updateSelectAllState(isSelectAll: Boolean) {
        // Collects the tags of applied rows in list order, or an empty list when there is no
        // state.
        val selectedList = mutableViewState.value?.filtersList?.filter { item -> item.isFilterApplied }?.map { item -> item.filterTag } ?: listOf()
        val isFullListSelected = mutableViewState.value?.let { it.filtersList.size == selectedList.size }
        // The copy keeps filterTags and filtersList; select-all is true when forced or when every
        // row is applied, e.g. 3 of 3 applied gives true with isSelectAll false.
        mutableViewState.value = viewState.value?.copy(
            isApplyButtonEnable = selectedList.isNotEmpty(),
            isSelectAllButton = isSelectAll || isFullListSelected ?: false,
            selectedTags = selectedList as ArrayList<String>
        )
    }
}
