/*
 * Carries the identifier type, identifier and prescription number for a request body; each
 * defaults to null when not supplied.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.requestmodel.costfindbyrx

import com.google.gson.annotations.SerializedName

data class OrderByRxDetailReqModel(
    @SerializedName("idType")
    val idType: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("rxNumber")
    val rxNumber: String? = null
)
