/*
 * Gson model of one accumulator tier entry. The accumulated amount, bucket limit, accumulateBy and
 * deductibleOOP values are kept as raw strings, so callers must parse them before any arithmetic,
 * and no numeric check happens here.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class DtTier1 {

    @SerializedName("accumAmount")
    val accumAmount: String? = null

    @SerializedName("bucketLimitAmount")
    val bucketLimitAmount: String? = null

    @SerializedName("accumulateBy")
    val accumulateBy: String? = null

    @SerializedName("deductibleOOP")
    val deductibleOOP: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DtTier1) return false

        if (accumAmount != other.accumAmount) return false
        if (bucketLimitAmount != other.bucketLimitAmount) return false
        if (accumulateBy != other.accumulateBy) return false
        if (deductibleOOP != other.deductibleOOP) return false

        return true
    }

    override fun hashCode(): Int {
        // The four fields are folded with the 31 multiplier, and a null field counts as 0.
        var result = accumAmount.hashCode()
        result = 31 * result + bucketLimitAmount.hashCode()
        result = 31 * result + accumulateBy.hashCode()
        result = 31 * result + deductibleOOP.hashCode()
        return result
    }

    override fun toString(): String {
        return "DtTier1(accumAmount=$accumAmount, bucketLimitAmount=$bucketLimitAmount, " +
                "accumulateBy=$accumulateBy, deductibleOOP=$deductibleOOP)"
    }

}
