/*
 * Holds the immutable state of the facility search screen; every field has a default, so
 * FacilitySearchViewState() is the starting state and changes are made through copy.
 */
package org.kp.m.locator.facilitySearch.viewmodel

import org.kp.m.commons.model.DepartmentCache
import org.kp.m.locator.FacilitiesDisplayType
import org.kp.m.locator.data.model.PopularSearch
import org.kp.m.locator.data.model.SearchItem

/**
 * The four popular searches start with fixed English labels, and all other PopularSearch fields
 * keep their own defaults.
 */
data class FacilitySearchViewState(
    val searchItemList: List<SearchItem> = emptyList(),
    val coloradoFilterHelper: DepartmentCache = DepartmentCache(),
    val urgentCare: PopularSearch = PopularSearch(text = "Urgent Care"),
    val pharmacy: PopularSearch = PopularSearch(text = "Pharmacy"),
    val lab: PopularSearch = PopularSearch(text = "Labs"),
    val hospital: PopularSearch = PopularSearch(text = "Hospital"),
    val isInitialSearch: Boolean = true,
    val healthPlansList: List<String> = emptyList(),
    val currentDisplayType: FacilitiesDisplayType = FacilitiesDisplayType.MAP,
    val isInitialLoad: Boolean = true
)
