/*
 * Gson model for one prescription's result in a place-order response: member identity, decline
 * code and text, order number, approximate ready date and a response code for that prescription.
 */
package org.kp.m.pharmacy.checkoutflow.repository.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.MemberNameDetails

/**
 * rxNumber is the only field without a default, so callers building this in Kotlin must pass it;
 * the key declinedDesc is read into declinedDescription.
 */
data class RxRefillResponse(
    @SerializedName("mrn")
    var mrn: String? = null,
    @SerializedName("memberName")
    var memberName: MemberNameDetails? = null,
    @SerializedName("declinedCode")
    var declinedCode: String? = null,
    @SerializedName("declinedDesc")
    var declinedDescription: String? = null,
    @SerializedName("rxNumber")
    var rxNumber: String,
    @SerializedName("orderNumber")
    var orderNumber: String? = null,
    @SerializedName("approxRxReadyDate")
    var approxRxReadyDate: String? = null,
    @SerializedName("rxOrderResponseCode")
    var rxOrderResponseCode: String? = null
)
