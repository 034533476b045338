package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*
Response model of deliveryTypeInfo
 */
data class DeliveryTypeInfo(
    @SerializedName("deliveryFee") val deliveryFee: Double,
    @SerializedName("deliveryMethod") val deliveryMethod: String,
    @SerializedName("deliveryTypeId") val deliveryTypeId: Int,
    @SerializedName("deliveryWindow") val deliveryWindow: List<DeliveryWindow>,
    @SerializedName("hubInfo") val hubInfo: HubInfo
)
