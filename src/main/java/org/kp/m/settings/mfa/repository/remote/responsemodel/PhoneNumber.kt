/*
 * A phone number split into country code, area code, exchange and number. Each part is kept as a
 * String, so leading zeros survive.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("areaCode")
    val areaCode: String,
    @SerializedName("exchange")
    val exchange: String,
    @SerializedName("number")
    val number: String
)
