/*
 * Describes the find-doctor content document as Gson reads it, mixing plain label strings with
 * nested objects for search results, no-results text and a list of popular searches.
 * FindDoctorContentStore keeps one instance of it, and a null instance makes the store clear
 * itself.
 */
package org.kp.m.finddoctor.model

import com.google.gson.annotations.SerializedName
import org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel.NoResultsFoundContents

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null. Several names
 * differ from their keys: for example, headerText comes from findDoctorHeaderText and
 * popularSearchList from clinicianPopularSearch.
 */
data class FindDoctorAEMContent(
    @SerializedName("findDoctorBodyText") val bodyText: String?,
    @SerializedName("findDoctorButtonText") val buttonText: String?,
    @SerializedName("linkInfo") val linkInfo: String?,
    @SerializedName("findDoctorHeaderText") val headerText: String?,
    @SerializedName("findDoctorFooterText") val footerText: String?,
    @SerializedName("findDoctorSearchResultsFooterText") val searchResultsFooterText: String?,
    @SerializedName("howtochooseme") val howToChooseMeText: String?,
    @SerializedName("disclaimer") val disclaimerText: String?,
    @SerializedName("doctorSearchResultsContent") val doctorSearchResultsContent: DoctorSearchResultsContent?,
    @SerializedName("noResultsFoundContents") val noResultsFoundContents: NoResultsFoundContents?,
    @SerializedName("findDoctorSpecialtyLabelText") val specialtyText: String?,
    @SerializedName("lookingForFacilityInfoLabel") val facilityInfoLabel: String?,
    @SerializedName("goToFacilitySearchLabel") val facilitySearchLabel: String?,
    @SerializedName("popularSearch") val popularSearch: String?,
    @SerializedName("clinicianPopularSearch") val popularSearchList: List<PopularSearchAEMContent>?
)
