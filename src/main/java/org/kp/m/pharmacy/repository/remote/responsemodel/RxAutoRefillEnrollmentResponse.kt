package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*
Auto refill enrollment response model
 */
data class RxAutoRefillEnrollmentResponse(
    @SerializedName("status") val status: Boolean
)
