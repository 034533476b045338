/*
 * Gson model for one health advisory, with its name, when it was last done, a status text, a
 * status color and a learn-more link, all nullable strings.
 */
package org.kp.m.mmr.healthsummary.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class HealthAdvisories(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("lastDone") val lastDone: String? = null,
    @field:SerializedName("statusText") val statusText: String? = null,
    @field:SerializedName("statusColor") val statusColor: String? = null,
    @field:SerializedName("learnMoreLink") val learnMoreLink: String? = null
)
