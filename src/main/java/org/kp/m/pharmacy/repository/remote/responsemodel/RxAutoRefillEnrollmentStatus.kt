/*
 * One prescription's auto-refill enrollment; isEnrolled is a var, so it can change after parsing.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class RxAutoRefillEnrollmentStatus(
    @SerializedName("rxNumber") val rxNumber: String,
    @SerializedName("isEnrolled") var isEnrolled: Boolean
)
