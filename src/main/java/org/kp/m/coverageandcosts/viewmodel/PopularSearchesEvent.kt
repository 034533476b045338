/*
 * Defines the one-shot events shared by the popular-searches detail and filter view models.
 * Objects carry no data, while the data classes carry a row index, an item, a flag or launch
 * details. Because the class is sealed, a when over it can be exhaustive.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.view.FilterTag
import org.kp.m.coverageandcosts.view.SearchItem
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PopularSearchesEvent : ViewModelMarker {
    object ScreenLoadedEvent : PopularSearchesEvent()
    object ApplyFiltersClickEvent : PopularSearchesEvent()
    object CloseClickEvent : PopularSearchesEvent()
    /**
     * position is the row's index in the filter view state's filtersList.
     */
    data class OnFilterItemClicked(val position: Int) : PopularSearchesEvent()
    data class SearchItemViewDetailsClick(val searchItem: SearchItem?) : PopularSearchesEvent()
    data class OnSelectClearClicked(val isSelectAll: Boolean) : PopularSearchesEvent()
    data class LaunchFssoWebView(
        val title: TextResource,
        val targetFssoUrl:String,
        val analyticsTag:String
    ) : PopularSearchesEvent()
    /**
     * A null selectedTags leaves every filter unapplied and both the apply and select-all flags
     * false in the filter view model.
     */
    data class LaunchPSFiltersSheet(val filterTags: FilterTag, val selectedTags: ArrayList<String>? ) : PopularSearchesEvent()
    object NavigateBackEvent : PopularSearchesEvent()
    object RetryEvent : PopularSearchesEvent()
    object CostEstimateUnavailableEvent : PopularSearchesEvent()
}
