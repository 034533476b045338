/*
 * Carries the total current amount due and a professional billing due date decoded by Gson, with
 * equality, hashing and toString built over both fields.
 */
package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName

class MyChartVentureAccountResponse {

    @SerializedName("totalCurrentAmountDue")
    val totalCurrentAmountDue: Double = 0.0

    @SerializedName("professionalBillingPaymentDueDate")
    private val professionalBillingPaymentDueDate: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyChartVentureAccountResponse) return false

        // Compares the amounts with compareTo rather than ==, so equality agrees with
        // Double.hashCode. An absent amount keeps its 0.0 default.
        if (totalCurrentAmountDue.compareTo(other.totalCurrentAmountDue) != 0) return false
        if (professionalBillingPaymentDueDate != other.professionalBillingPaymentDueDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalCurrentAmountDue.hashCode()
        // A null due date adds 0 here, so a default instance with amount 0.0 hashes to 0.
        result = 31 * result + professionalBillingPaymentDueDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyChartVentureAccountResponse(" +
                "totalCurrentAmountDue=$totalCurrentAmountDue, " +
                "professionalBillingPaymentDueDate=$professionalBillingPaymentDueDate" +
                ")"
    }
}
