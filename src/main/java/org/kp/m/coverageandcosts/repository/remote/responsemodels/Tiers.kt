/*
 * Gson model wrapping the tier1 list of DtTier1 entries, with equality and hashing on that list.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class Tiers(

        @SerializedName("tier1")
        val tier1: List<DtTier1> = emptyList()

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tiers) return false

        if (tier1 != other.tier1) return false

        return true
    }

    override fun hashCode(): Int {
        return tier1.hashCode()
    }

    override fun toString(): String {
        return "Tiers(tier1=$tier1)"
    }

}
