/*
 * Gson model for the list of per-prescription auto-refill enrollment statuses.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AutoRefillEnrollmentResponse(
    @SerializedName("autoRefillEnrollmentStatus")
    val autoRefillEnrollmentStatus: List<RxAutoRefillEnrollmentStatus>
)
