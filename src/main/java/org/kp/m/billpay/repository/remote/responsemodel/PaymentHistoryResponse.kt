/*
 * Holds the payment history's total, kept as a string, and its payments; either may be null.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PaymentHistoryResponse(
    @SerializedName("total")
    val total: String?,
    @SerializedName("payments")
    val payments: List<PaymentResponse>?
)
