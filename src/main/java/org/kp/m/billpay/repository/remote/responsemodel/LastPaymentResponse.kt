/*
 * Holds the last payment's date as a nullable raw string.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class LastPaymentResponse(
    @SerializedName("date")
    val date: String?
)
