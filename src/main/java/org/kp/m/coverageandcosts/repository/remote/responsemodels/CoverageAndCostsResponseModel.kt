/*
 * Gson model wrapping the single CostAndCoverageV6 object of a coverage response; equality,
 * hashing and the text form all depend on that one nullable field.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class CoverageAndCostsResponseModel {

    @SerializedName("CostAndCoverageV6")
    val coverageAndCost: CoverageAndCost? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverageAndCostsResponseModel) return false

        if (coverageAndCost != other.coverageAndCost) return false

        return true
    }

    override fun hashCode(): Int {
        // A null coverageAndCost hashes to 0 through Kotlin's nullable hashCode extension, so two
        // empty models compare and hash alike.
        return coverageAndCost.hashCode()
    }

    override fun toString(): String {
        return "CoverageAndCostsResponseModel(coverageAndCost=$coverageAndCost)"
    }

}
