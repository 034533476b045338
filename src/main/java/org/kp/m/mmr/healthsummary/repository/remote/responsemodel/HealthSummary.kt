/*
 * Gson model for the summary body, grouping four nullable lists of advisories, immunizations,
 * allergies and conditions, each defaulting to an empty ArrayList when built through the Kotlin
 * constructor.
 */
package org.kp.m.mmr.healthsummary.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HealthSummary(
    @field:SerializedName("healthAdvisories") val healthAdvisories: List<HealthAdvisories>? = ArrayList(),
    @field:SerializedName("immunizations") val immunizations: List<Immunizations>? = ArrayList(),
    @field:SerializedName("allergies") val allergies: List<Allergies>? = ArrayList(),
    @field:SerializedName("healthConditions") val healthConditions: List<HealthConditions>? = ArrayList()
)
