/*
 * Gson model for one allergy entry, with its name, when it was noted, its reactions and a
 * learn-more link, all nullable strings.
 */
package org.kp.m.mmr.healthsummary.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Allergies(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("noted") val noted: String? = null,
    @field:SerializedName("reactions") val reactions: String? = null,
    @field:SerializedName("learnMoreLink") val learnMoreLink: String? = null
)
