/*
 * Gson model pairing a rejection code with the rx numbers it applies to, compared and hashed by
 * hand over both fields.
 */
package org.kp.m.pharmacy.data.bff.model

import com.google.gson.annotations.SerializedName

class RejectedRxDetails(
    @SerializedName("code")
    val code: String?,

    @SerializedName("rxNumbers")
    val rxNumbers: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RejectedRxDetails) return false

        if (code != other.code) return false
        if (rxNumbers != other.rxNumbers) return false

        return true
    }

    override fun hashCode(): Int {
        // A null code adds 0, so two details with a null code and equal rxNumbers hash alike and
        // are equal.
        var result = code?.hashCode() ?: 0
        result = 31 * result + rxNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        return "RejectedRxDetails(code=$code, rxNumbers=$rxNumbers)"
    }
}
