/*
 * Gson model pairing one coverageInfo record with a familyInfo list, with value equality and
 * hashing over both.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class CurrentCoverage {

    @SerializedName("coverageInfo")
    val coverageInfo: CoverageInfo? = null

    /**
     * The key familyInfo maps to family; a missing key leaves it null, not empty.
     */
    @SerializedName("familyInfo")
    val family: List<Family>? =  null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentCoverage) return false

        if (coverageInfo != other.coverageInfo) return false
        if (family != other.family) return false

        return true
    }

    override fun hashCode(): Int {
        // Both null cases give 0, coverageInfo through the elvis operator and family through the
        // nullable hashCode extension.
        var result = coverageInfo?.hashCode() ?: 0
        result = 31 * result + family.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentCoverage(coverageInfo=$coverageInfo, family=$family)"
    }

}
