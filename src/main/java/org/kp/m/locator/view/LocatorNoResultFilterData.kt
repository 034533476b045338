/*
 * Holds the search and filter inputs used for a search with no results: region, distance, text,
 * open-now flag and list filters. Nullable fields mark filters that may be absent.
 */
package org.kp.m.locator.view

data class LocatorNoResultFilterData(
    val region: String?,
    val distance: Int?,
    val searchText: String?,
    val openNow: Boolean,
    val urgentServices: List<String>?,
    val departmentAndService: List<String>?,
    val facilityAffiliation: List<String>?,
    val facilityType: List<String>?,
    val healthPlan: List<String>?,
    val isKPRegion: Boolean,
    val searchedRegionCode: String?
)
