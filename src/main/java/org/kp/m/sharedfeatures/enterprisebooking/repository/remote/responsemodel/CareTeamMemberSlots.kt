/*
 * Holds one bookable appointment slot read from JSON by Gson; the start time and duration arrive
 * as raw strings, not parsed values.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * All defaults are null, so Kotlin adds a no-arg constructor and absent keys stay null.
 */
data class CareTeamMemberSlots(
    @field:SerializedName("departmentId") var departmentId: String? = null,
    @field:SerializedName("modality") var modality: String? = null,
    @field:SerializedName("appointmentStartTime") var appointmentStartTime: String? = null,
    @field:SerializedName("duration") var duration: String? = null,
    @field:SerializedName("visitTypeId") var visitTypeId: String? = null,
    @field:SerializedName("providerId") var providerId: String? = null
)
