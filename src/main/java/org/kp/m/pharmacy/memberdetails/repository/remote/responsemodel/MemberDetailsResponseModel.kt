/*
 * Top-level body type named by MemberDetailsRequest's TypeToken, wrapping the paymentResponse
 * object.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MemberDetailsResponseModel(
    @SerializedName("paymentResponse")
    val paymentResponse: PaymentResponse
)
