/*
 * Constructor-bound Gson model holding a single tier_1 entry; equality and hashing follow tier1
 * alone.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * There is no no-arg constructor, so Gson creates instances without running this one, and tier1
 * stays null whenever tier_1 is absent.
 */
class DeductibleIndividualMed(

        @SerializedName("tier_1")
        val tier1: Tier1?

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeductibleIndividualMed) return false

        if (tier1 != other.tier1) return false

        return true
    }

    override fun hashCode(): Int {
        return tier1.hashCode()
    }

    override fun toString(): String {
        return "DeductibleIndividualMed(tier1=$tier1)"
    }
}
