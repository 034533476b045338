/*
 * Groups a patient's demographics, facility and language details, each parsed by Gson and each
 * nullable; contextId is private and cannot be read outside the class.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DemographicResponse(
    @SerializedName("contextId")
    private val contextId: String?,
    @SerializedName("demographics")
    val demographics: Demographics?,
    @SerializedName("facility")
    val facility: FacilityDemographic?,
    @SerializedName("languageInfo")
    val languageInfo: LanguageInfo?
)
