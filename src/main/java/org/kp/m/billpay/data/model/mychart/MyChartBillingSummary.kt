/*
 * Holds hospital and professional billing totals and their payment due dates, which Gson fills
 * from the JSON keys named in the SerializedName annotations. Equality, hashing and toString are
 * built over all four fields. A key missing from the payload leaves its field null, because the
 * field initializers run when the object is built without arguments.
 */
package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName

class MyChartBillingSummary {

    @SerializedName("hospitalBillingTotal")
    val hospitalBillingTotal: Double? = null

    /**
     * Kept private, so within this class it is read only by equals, hashCode and toString.
     */
    @SerializedName("hospitalBillingPaymentDueDate")
    private val hospitalBillingPaymentDueDate: String? = null

    @SerializedName("professionalBillingTotal")
    val professionalBillingTotal: Double? = null

    @SerializedName("professionalBillingPaymentDueDate")
    private val professionalBillingPaymentDueDate: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyChartBillingSummary) return false

        if (hospitalBillingTotal != other.hospitalBillingTotal) return false
        if (hospitalBillingPaymentDueDate != other.hospitalBillingPaymentDueDate) return false
        if (professionalBillingTotal != other.professionalBillingTotal) return false
        if (professionalBillingPaymentDueDate != other.professionalBillingPaymentDueDate) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes through Kotlin's nullable hashCode extension, which yields 0, so an
        // instance with all four fields null hashes to 0.
        var result = hospitalBillingTotal.hashCode()
        result = 31 * result + hospitalBillingPaymentDueDate.hashCode()
        result = 31 * result + professionalBillingTotal.hashCode()
        result = 31 * result + professionalBillingPaymentDueDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyChartPersonalFamilyResponse(" +
                "hospitalBillingTotal=$hospitalBillingTotal, " +
                "hospitalBillingPaymentDueDate=$hospitalBillingPaymentDueDate, " +
                "professionalBillingTotal=$professionalBillingTotal, " +
                "professionalBillingPaymentDueDate=$professionalBillingPaymentDueDate" +
                ")"
    }
}
