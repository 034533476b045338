/*
 * Immutable snapshot of what the search-doctor screen shows. Only regionalMessage,
 * selectedRegionId and specialityLabel must be passed, and every other field defaults to null or
 * false. Two checks tell the layout whether facility and popular-search content exist.
 */
package org.kp.m.finddoctor.searchDoctor.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.searchDoctor.usecase.RegionalMessageContent

data class SearchDoctorViewState(
    val regionalMessage: RegionalMessageContent?,
    val selectedRegionId: String?,
    val specialityLabel: String?,
    val facilityInfoLabel: String? = null,
    val facilitySearchLabel: String? = null,
    val popularSearches: String? = null,
    val isDoctorSelected: Boolean = false,
    val contentDescriptionForSpecialityButton: String? = null,
    val contentDescriptionForPlanTypeButton: String? = null,
    val contentDescriptionForProviderButton: String? = null,
    val contentDescriptionForRegionButton: String? = null,
    private val contentDescriptionForPracticeAreaButton: String? = null,
    val popularSearchList: List<ViewTypeItem>? = null,
    private val isLoading: Boolean = false
) {
    /**
     * True only when both facility labels are set, so one label alone gives false.
     */
    fun isFacilityDataAvailable(): Boolean {
        return facilityInfoLabel != null && facilitySearchLabel != null
    }

    fun isPopularSearchListAvailable(): Boolean {
        // A null list and an empty list both give false.
        return popularSearchList?.isNotEmpty() == true
    }
}
