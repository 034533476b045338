/*
 * Gson model of dental totals: a current amount due and a nullable professional billing due date.
 */
package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName

data class MyChartDentalResponse(
    @SerializedName("totalCurrentAmountDue") val totalCurrentAmountDue: Double,
    @SerializedName("professionalBillingPaymentDueDate")
    val professionalBillingPaymentDueDate: String?
)
