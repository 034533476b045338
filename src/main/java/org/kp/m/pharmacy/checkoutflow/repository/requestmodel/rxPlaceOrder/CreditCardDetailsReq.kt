/*
 * Describes card payment details as immutable Gson-serialized fields, with the holder's name
 * nested as MemberNameDetails.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

/**
 * billingAddress defaults to a BillingAddress built from the zipCode argument, so a null zipCode
 * yields a null inner zipCode rather than BillingAddress's empty default.
 */
data class CreditCardDetailsReq(
    @SerializedName("cardHolderName")
    val cardHolderName: MemberNameDetails? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("last4Digit")
    val last4Digit: String? = null,
    @SerializedName("oneTimeUse")
    val oneTimeUse: Boolean = false,
    @SerializedName("walletPaymentToken")
    val walletPaymentToken: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
@SerializedName("billingAddress")
val billingAddress: BillingAddress? = BillingAddress(zipCode)
)
