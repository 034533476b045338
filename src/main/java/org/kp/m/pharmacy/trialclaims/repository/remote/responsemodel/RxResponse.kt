/*
 * Holds one prescription's claim result as parsed by Gson, with equality, hashing and text form
 * written by hand over all three fields.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class RxResponse(
    @SerializedName("memberLiability")
    var memberLiability: String,

    @SerializedName("rxClaimStatus")
    private var rxClaimStatus: String,

    @SerializedName("rxNumber")
    var rxNumber: String
) {
    override fun equals(other: Any?): Boolean {
        // Same instance returns at once without comparing fields.
        if (this === other)
            return true

        return when {
            // Null or any other type is never equal, and the smart cast lets later branches read
            // the private status of other.
            other !is RxResponse ->
                false
            memberLiability != other.memberLiability ->
                false
            rxClaimStatus != other.rxClaimStatus ->
                false
            rxNumber != other.rxNumber ->
                false
            else ->
                true
        }
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, so equal objects give equal
        // hashes.
        var result = memberLiability.hashCode()
        result = 31 * result + rxClaimStatus.hashCode()
        result = 31 * result + rxNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "RxResponse(memberLiability=$memberLiability, rxClaimStatus=$rxClaimStatus, rxNumber=$rxNumber)"
    }
}
