/*
 * Holds one prescription entry of the transfer history list. Its dates and pharmacy details stay
 * as the strings they arrive as.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key messageId maps to the property messageID. rxTransferTimeFrame and guid are private,
 * so they count only in equals, hashCode and toString.
 */
data class RxListItem(
        @SerializedName("rxNumber") val rxNumber : String,
        @SerializedName("strength") val strength : String,
        @SerializedName("directions") val directions : String,
        @SerializedName("messageId") val messageID : Int,
        @SerializedName("rxName") val rxName : String,
        @SerializedName("requestedOn") val requestedOn : String,
        @SerializedName("availableToOrderDate") val availableToOrderDate : String,
        @SerializedName("pharmacyInfoTransferFrom") val pharmacyInfoTransferFrom : String,
        @SerializedName("rxTransferTimeFrame") private val rxTransferTimeFrame : String,
        @SerializedName("guid") private val guid : String
)
