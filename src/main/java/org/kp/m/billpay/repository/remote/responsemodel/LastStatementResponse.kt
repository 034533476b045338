/*
 * Holds the last statement's payment due date as a nullable string.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class LastStatementResponse(
    @SerializedName("paymentDueDate")
    val paymentDueDate: String?
)
