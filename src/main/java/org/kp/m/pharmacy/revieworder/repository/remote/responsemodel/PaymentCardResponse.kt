package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * PaymentCardResponse is POJO class which includes required properties for the payment card
 * from the backend system.
 */
data class PaymentCardResponse(
    @SerializedName("hasCardSelected")
    val hasCardSelected: Boolean,
    @SerializedName("card")
    val card: Card?
)
