/*
 * Gson model for one immunization, with its dates as a single string, its name and a learn-more
 * link.
 */
package org.kp.m.mmr.healthsummary.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Immunizations(
    @field:SerializedName("dates") val dates: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("learnMoreLink") val learnMoreLink: String? = null
)
