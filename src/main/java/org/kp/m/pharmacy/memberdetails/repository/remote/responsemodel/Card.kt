/*
 * Gson target for one saved payment card in the cards list. Nullable properties such as cardType,
 * middleInitial and paymentToken are the ones callers must null-check.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * singleUse, paymentType, nickName and billingAddress are private. Gson fills them and data-class
 * equality and toString use them, but other code cannot read them.
 */
data class Card(
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("defaultCard")
    val defaultCard: Boolean,
    @SerializedName("expDate")
    val expDate: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("expired")
    val expired: Boolean,
    @SerializedName("ccNumber")
    val ccNumber: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("middleInitial")
    val middleInitial: String?,
    @SerializedName("paymentToken")
    val paymentToken: String?,
    @SerializedName("singleUse")
    private val singleUse: Boolean,
    @SerializedName("paymentType")
    private val paymentType: String,
    @SerializedName("nickName")
    private val nickName: String?,
    @SerializedName("billingAddress")
    private val billingAddress: String,
    @SerializedName("zipCode")
    val zipCode: String
)
