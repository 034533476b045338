/*
 * Gson model carrying one billinfo object, with equality, hashing and the text form based on
 * billInfo alone.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * There is no no-arg constructor, so Gson bypasses this one and billInfo stays null when billinfo
 * is missing.
 */
class PremiumBillingResponse(

        @SerializedName("billinfo")
        val billInfo: BillInfo?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumBillingResponse) return false

        if (billInfo != other.billInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return billInfo.hashCode()
    }

    override fun toString(): String {
        return "PremiumBillingResponse(billInfo=$billInfo)"
    }

}
