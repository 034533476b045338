/*
 * Holds five optional bill amounts as strings and gives them value equality, hashing and a
 * readable toString, as a data class would.
 */
package org.kp.m.billpay.viewmodel

class MyChartBillPayAmountDue(
    val totalAmtBill: String?,
    val professionalBill: String?,
    val hospitalBill: String?,
    val ventureBill: String?,
    val dentalBill: String?
) {
    /**
     * Two instances are equal when all five strings match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyChartBillPayAmountDue) return false

        if (totalAmtBill != other.totalAmtBill) return false
        if (professionalBill != other.professionalBill) return false
        if (hospitalBill != other.hospitalBill) return false
        if (ventureBill != other.ventureBill) return false
        if (dentalBill != other.dentalBill) return false

        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31, and a null counts as 0. With
     * every field null the hash is 0. With only totalAmtBill set to "a" (hash 97), the result is
     * 97 × 923521 = 89581537.
     */
    override fun hashCode(): Int {
        var result = totalAmtBill?.hashCode() ?: 0
        result = 31 * result + (professionalBill?.hashCode() ?: 0)
        result = 31 * result + (hospitalBill?.hashCode() ?: 0)
        result = 31 * result + (ventureBill?.hashCode() ?: 0)
        result = 31 * result + (dentalBill?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyChartBillPayAmountDue(totalAmtBill=$totalAmtBill, professionalBill=$professionalBill, hospitalBill=$hospitalBill, ventureBill=$ventureBill, dentalBill=$dentalBill)"
    }
}
