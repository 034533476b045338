/*
 * Closed set of events that the search-doctor screen and its view model exchange, so a when over
 * them can be exhaustive. Events without data are singletons. Data classes carry a loading flag,
 * search parameters, string resource ids for error texts, announcement text, or a
 * permission-dialog flag.
 */
package org.kp.m.finddoctor.searchDoctor.viewmodel

import androidx.annotation.StringRes
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.finddoctor.model.DoctorSearchParams

sealed class SearchDoctorEvent : ViewModelMarker {
    object ClearPopularSearches : SearchDoctorEvent()
    object ClearSearchResults : SearchDoctorEvent()
    object ResetFilters : SearchDoctorEvent()
    object NavigateToSearch : SearchDoctorEvent()
    object OpenRegionSelection : SearchDoctorEvent()
    object OpenSpecialitySelection : SearchDoctorEvent()
    object LoadInitialData : SearchDoctorEvent()
    object ContentDataLoaded : SearchDoctorEvent()
    object FacetsLoadFailed : SearchDoctorEvent()
    data class HandleLoading(val shouldShowLoading: Boolean) : SearchDoctorEvent()
    data class PerformPopularSearch(val searchQueryParameters: DoctorSearchParams) : SearchDoctorEvent()
    /**
     * Both error events hold string resource ids, not resolved text.
     */
    data class ShowErrorDialog(@StringRes val errorTitle: Int, @StringRes val errorMessage: Int) : SearchDoctorEvent()
    data class HandleError(@StringRes val errorTitle: Int, @StringRes val errorMessage: Int) : SearchDoctorEvent()
    /**
     * A null announceText is allowed.
     */
    data class ExpandOrCollapseAlertMessage(val announceText: String?) : SearchDoctorEvent()
    /**
     * Defaults to false, so a bare PerformSearch() reports the data as available.
     */
    data class PerformSearch(val wasAemDataUnavailable: Boolean = false) : SearchDoctorEvent()
    data class CheckLocationPermission(val isPermissionDialogShowed: Boolean) : SearchDoctorEvent()
}
