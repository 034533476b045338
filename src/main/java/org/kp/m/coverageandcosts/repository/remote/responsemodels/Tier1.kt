/*
 * Gson model of one tier bucket: a private bucket id plus threshold, accumulated and remaining
 * amounts as strings. Nothing here ties the three amounts together; the remaining amount is taken
 * as sent, not computed.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * There is no no-arg constructor, so Gson bypasses this constructor and any absent key leaves its
 * property null.
 */
class Tier1(

        @SerializedName("bucket_id")
        private val bucketId: String?,

        @SerializedName("threshold_amount")
        val thresholdAmount: String?,

        @SerializedName("accumulated_amount")
        val accumulatedAmount: String?,

        @SerializedName("remaining_amount")
        val remainingAmount: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tier1) return false

        if (bucketId != other.bucketId) return false
        if (thresholdAmount != other.thresholdAmount) return false
        if (accumulatedAmount != other.accumulatedAmount) return false
        if (remainingAmount != other.remainingAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with the 31 multiplier, and null values count as 0.
        var result = bucketId.hashCode()
        result = 31 * result + thresholdAmount.hashCode()
        result = 31 * result + accumulatedAmount.hashCode()
        result = 31 * result + remainingAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Tier1(bucketId=$bucketId, thresholdAmount=$thresholdAmount, accumulatedAmount=$accumulatedAmount, remainingAmount=$remainingAmount)"
    }


}
