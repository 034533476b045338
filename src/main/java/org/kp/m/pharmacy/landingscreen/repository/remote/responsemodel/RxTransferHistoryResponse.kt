/*
 * Top-level transfer history body that Gson fills.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * This rxTransferTimeFrame is the response-wide value, separate from each item's private field.
 */
data class RxTransferHistoryResponse(
        @SerializedName("rxList") val rxList : List<RxListItem>,
        @SerializedName("rxTransferTimeFrame") val rxTransferTimeFrame : String
)
