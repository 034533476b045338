/*
 * Holds flag values from the response under their serialized JSON keys as plain strings, each
 * defaulting to an empty string when no value is supplied.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("CHAMAI_APP_RECOMMENDED_FL") private val chaniAppRecommendedFl: String = "",
    @SerializedName("DEPRESSION_FL") private val depressionFl: String = "",
    @SerializedName("DM_FL") private val dmFl: String = "",
    @SerializedName("KPNS_OPTOUT_FL") private val kpnsOptoutFl: String = "",
    @SerializedName("PREGNANCY_FL") private val pregnancyFl: String = ""
)
