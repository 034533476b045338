/*
 * Gson model of an accumulator response: a private planType string and a Coverage object, compared
 * and hashed on both fields.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

class DtAccumulatorResponse {

    @SerializedName("planType")
    private val planType: String? = null

    @SerializedName("coverage")
    val coverage: Coverage? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DtAccumulatorResponse) return false

        if (planType != other.planType) return false
        if (coverage != other.coverage) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so a response with both fields null hashes to 0.
        var result = planType.hashCode()
        result = 31 * result + coverage.hashCode()
        return result
    }

    override fun toString(): String {
        return "DtAccumulatorResponse(planType=$planType, coverage=$coverage)"
    }

}
