/*
 * Request body for the preventive care gaps call; Gson writes each field under the capitalized
 * JSON key in its annotation.
 */
package org.kp.m.dashboard.preventivecare.repository.request

import com.google.gson.annotations.SerializedName

data class PreventiveCareGapRequestModel(
    @SerializedName("CareGapNumbers")
    val careGapNumbers: List<String?>,
    @SerializedName("ConditionNames")
    val conditionNames: List<String>,
    @SerializedName("LangCode")
    val langCode: String,
)
