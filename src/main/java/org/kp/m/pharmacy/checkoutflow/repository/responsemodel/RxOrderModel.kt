/*
 * Gson model for a placed order's number, placement date and transaction reference, each kept as a
 * string and left null when its key is missing.
 */
package org.kp.m.pharmacy.checkoutflow.repository.responsemodel

import com.google.gson.annotations.SerializedName

data class RxOrderModel(
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
    @SerializedName("orderPlacedDate")
    val orderPlacedDate: String? = null,
    @SerializedName("transactionControlRefNo")
    val transactionControlRefNo: String? = null
)
