package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*
Response model of the delivery hub: the store that fills a delivery and its time zone
 */
data class HubInfo(
    @SerializedName("hubStoreId") val hubStoreId: String?,
    @SerializedName("hubTimeZoneId") val hubTimeZoneId: String?
)
