/*
 * Gson model for an alternate feature entry returned in a coverage response.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Three JSON keys differ from their property names: "name", "description" and "targetName".
 */
data class AlternateDetails(
    @SerializedName("featureId")
    val featureId: String? = "",
    @SerializedName("name")
    val altFeatureName: String = "",
    @SerializedName("description")
    val altFeatureDescription: String = "",
    @SerializedName("targetName")
    val altTargetName: String = ""
)
