/*
 * Declares the closed set of events that the facility search screen model sends as
 * FacilitySearchAction. Because the class is sealed, a when over it can cover every case without
 * an else branch. Events that carry no data are objects, so one shared instance serves every
 * emission, while data classes carry values and compare by content.
 */
package org.kp.m.locator.facilitySearch.viewmodel

import android.location.Address
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.locator.data.model.SearchItem

sealed class FacilitySearchAction : ViewModelMarker {

    object ClearSearch : FacilitySearchAction()

    object CloseSearch : FacilitySearchAction()

    data class OnOpenNowItemRemovedEvent(val searchItem: SearchItem) : FacilitySearchAction()

    data class OnHealthPlanRemovedEvent(val searchItem: SearchItem) : FacilitySearchAction()

    data class OnFacilityQuickLinkClickEvent(val searchItem: SearchItem) : FacilitySearchAction()

    data class OnDepartmentQuickLinkClickEvent(val searchItem: SearchItem) : FacilitySearchAction()

    /**
     * addressQuery may be null, while searchResult, an Android Address, is always present.
     */
    data class OnAddressReceived(val addressQuery: String?, val searchResult: Address) : FacilitySearchAction()

    data class RecordAnalyticsForPopularSearch(val displayText: String) : FacilitySearchAction()

    data class OnAdditionalFiltersClick(val healthPlanList: List<String>) : FacilitySearchAction()

    data class UpdateInitialSearch(val isPopularFilterSelected: Boolean) : FacilitySearchAction()

    /**
     * Pairs whether the search list is empty with the position of the item that focus should move
     * to among the popular filters.
     */
    data class MoveAdaFocusToPopularFilter(val isSearchListEmpty: Boolean, val itemPosition: Int) : FacilitySearchAction()

    /**
     * The same event can both show and hide the popular filter dialog, depending on the flag.
     */
    data class PopularFilterDialog(val shouldShowDialog: Boolean) : FacilitySearchAction()

    object ShowLoading : FacilitySearchAction()

    object UpdateSearchResults : FacilitySearchAction()

    object RefreshFacilitiesEvent : FacilitySearchAction()

    object ReloadFacilitiesEvent : FacilitySearchAction()

    object ShowAppBarEvent : FacilitySearchAction()

    object MapRadiusChangedEvent : FacilitySearchAction()

}
