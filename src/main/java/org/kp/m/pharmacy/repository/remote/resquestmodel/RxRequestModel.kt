/*
 * A single prescription inside rxList, sent as its name and number strings.
 */
package org.kp.m.pharmacy.repository.remote.resquestmodel

import com.google.gson.annotations.SerializedName

data class RxRequestModel(
    @SerializedName("rxName")
    val rxName: String,
    @SerializedName("rxNumber")
    val rxNumber: String
)
