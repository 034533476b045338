/*
 * Gson fills four display strings and a list of parameter/value filters from the JSON keys named
 * in each annotation.
 */
package org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NoResultsFoundContents(
    @SerializedName("headerText")
    val headerText: String,
    @SerializedName("secondaryText")
    val secondaryText: String,
    @SerializedName("searchCriteriaText")
    val searchCriteriaText: String,
    @SerializedName("doctorsText")
    val doctorsText: String,
    @SerializedName("noResultsFoundFilters")
    val noResultsFoundFilters: List<NoResultsFoundFilter>
)
