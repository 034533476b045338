package org.kp.m.finddoctor.doctorsearch.usecase.model

import org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel.NoResultsFoundContents

/**
 * isDataAvailable is false when any nullable field is null or the filter map is empty.
 */
data class DoctorSearchNoResults(
    /**
     * noResultsFoundContents
     *
     */
    val noResultsFoundContents: NoResultsFoundContents?,

    /**
     * Selected Filters
     *
     */
    val noResultFilters: Map<String, String>,

    /**
     * Current selected location
     *
     */
    val currentLocation: String?,

    /**
     * Distance Label
     *
     */
    val distanceLabel: String?
) {
    // check that all values are present and the filters are not empty
    fun isDataAvailable() =
        noResultsFoundContents != null && noResultFilters.isNotEmpty() && currentLocation != null && distanceLabel != null
}
