/*
 * Holds a phone number split into three string parts, read from JSON by Gson.
 */
package org.kp.m.domain.models.user

import com.google.gson.annotations.SerializedName

/**
 * provides phone number information
 */
data class PhoneNumber(
    @SerializedName("area")
    val area: String,
    @SerializedName("exchange")
    val exchange: String,
    @SerializedName("subscriber")
    val subscriber: String
) {
    /**
     * Joins the parts with no separators: "510", "555", "0100" gives "5105550100".
     */
    val getPhoneNumber: String get() = "$area$exchange$subscriber"
}
