/*
 * Top-level wrapper that Gson maps the submit-order response into. It carries only the nested
 * placeOrderResponse, and its equality and hashing delegate to that object.
 */
package org.kp.m.pharmacy.data.bff.model

import com.google.gson.annotations.SerializedName

class PharmacySubmitOrderBFFResponse(
    @SerializedName("placeOrderResponse")
    val placeOrderResponse: PlaceOrderResponse?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PharmacySubmitOrderBFFResponse) return false

        if (placeOrderResponse != other.placeOrderResponse) return false

        return true
    }

    override fun hashCode(): Int {
        // Two wrappers whose responses are both null compare equal and both hash to 0.
        return placeOrderResponse?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PharmacySubmitOrderBFFResponse(placeOrderResponse=$placeOrderResponse)"
    }
}
