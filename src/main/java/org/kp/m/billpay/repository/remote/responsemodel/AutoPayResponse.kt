/*
 * Holds auto-pay status and next payment date as nullable raw strings.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AutoPayResponse(
    @SerializedName("nextPaymentDate")
    val nextPaymentDate: String?,
    @SerializedName("status")
    val status: String?
)
