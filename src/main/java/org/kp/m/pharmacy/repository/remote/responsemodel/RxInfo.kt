package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*
Response model of rxInfo
 */
data class RxInfo(
    @SerializedName("availableDeliveryTypeId") val availableDeliveryTypeId: List<Int>?,
    @SerializedName("rxNumber") val rxNumber: String
)
