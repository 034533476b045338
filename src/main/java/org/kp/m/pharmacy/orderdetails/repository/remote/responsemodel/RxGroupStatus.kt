/*
 * Groups prescriptions under one digital status, with an optional shipped date and tracking link,
 * as parsed by Gson.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key rxInfo fills rxInfoList, and shippedDate and trackingURL may be null.
 */
data class RxGroupStatus(

    @SerializedName("rxDigitalStatus")
    val rxDigitalStatus: String,

    @SerializedName("rxInfo")
    val rxInfoList: List<RxInfo>,

    @SerializedName("shippedDate")
    val shippedDate: String?,

    @SerializedName("trackingURL")
    val trackingURL: String?
)
