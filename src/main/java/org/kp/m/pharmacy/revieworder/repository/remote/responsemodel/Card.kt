/*
 * Models one stored payment card read from JSON, with the service's field names kept through
 * SerializedName. Holder name parts, billing address, zip and expiry details sit beside flags for
 * the default card, a missing zip and expiry, and any text field may be absent.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson uses it,
 * so fields absent from the JSON keep these defaults: null text and false flags.
 */
data class Card(
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("zipCode")
        val zipCode: String? = null,
        @SerializedName("nickName")
        val nickName: String? = null,
        @SerializedName("isDefaultCard")
        val isDefaultCard: Boolean = false,
        @SerializedName("accountType")
        val accountType: String? = null,
        @SerializedName("cardType")
        val cardType: String? = null,
        @SerializedName("ccName")
        val ccName: String? = null,
        @SerializedName("expDate")
        val expDate: String? = null,
        @SerializedName("isZipcodemissing")
        val isZipcodemissing: Boolean = false,
        @SerializedName("paymentToken")
        val paymentToken: String? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("healthCapability")
        val healthCapability: String? = null,
        @SerializedName("ccNumber")
        val ccNumber: String? = null,
        @SerializedName("middleInitial")
        val middleInitial: String? = null,
        @SerializedName("formattedDate")
        val formattedDate: String? = null,
        @SerializedName("billingAddress")
        val billingAddress: String? = null,
        @SerializedName("isExpired")
        val isExpired: Boolean = false
)
