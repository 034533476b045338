/*
 * Holds four text strings for the copay screen. Gson fills each one from the JSON key named in its
 * @SerializedName annotation.
 */
package org.kp.m.pharmacy.copay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CopayInformation(
    @SerializedName(value = "copayScreenTitle")
    val copayScreenTitle: String,
    @SerializedName(value = "copayCalculateTitle")
    val copayCalculateTitle: String,
    @SerializedName(value = "copayInfoDescription")
    val copayInfoDescription: String,
    @SerializedName(value = "copayDescriptionADA")
    val copayDescriptionADA: String
)
