/*
 * Carries entity and plan names as nullable strings from JSON; each "2" field is its own key, with
 * no fallback to its unnumbered pair.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class HealthPlanDescriptors(
    @SerializedName("kaiserEntityName")
    val kaiserEntityName: String?,
    @SerializedName("kaiserEntityName2")
    val kaiserEntityName2: String?,
    @SerializedName("medicalPlanName")
    val medicalPlanName: String?,
    @SerializedName("medicalPlanName2")
    val medicalPlanName2: String?,
    @SerializedName("pharmacyPlanName")
    val pharmacyPlanName: String?
)
