/*
 * One prescription line in an order request, holding its identifiers, response and cost codes, and
 * first-fill and mailable flags.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * Every field except dispenseLocationCode is non-null and has no default, so each must be given.
 * dispenseLocationCode is Any?, so it can hold a value of any type.
 */
data class RxInformation(
        @SerializedName("rxNumber") val rxNumber: String,
        @SerializedName("rxName") val rxName: String,
        @SerializedName("nhinId") val nhinId: String,
        @SerializedName("responseCode") val responseCode: String,
        @SerializedName("consumerResponseCode") val consumerResponseCode: String,
        @SerializedName("costSource") val costSource: String,
        @SerializedName("dispenseLocationCode") val dispenseLocationCode: Any?,
        @SerializedName("firstFill") val firstFill: Boolean,
        @SerializedName("mailable") val mailable: Boolean
) {
    /**
     * Prints every field unmasked.
     */
    override fun toString(): String =
            "RxInformationObject(rxNumber=$rxNumber, rxName=$rxName, nhinId=$nhinId, responseCode=$responseCode, consumerResponseCode=$consumerResponseCode, costSource=$costSource, dispenseLocationCode=$dispenseLocationCode, firstFill=$firstFill, mailable=$mailable)"
}
