/*
 * Gson model for one health condition, with its name, when it was noted and a learn-more link.
 */
package org.kp.m.mmr.healthsummary.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class HealthConditions(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("noted") val noted: String? = null,
    @field:SerializedName("learnMoreLink") val learnMoreLink: String? = null
)
