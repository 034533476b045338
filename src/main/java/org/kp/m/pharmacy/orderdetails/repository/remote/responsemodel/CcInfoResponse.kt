package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The card an order was paid with, as the ccinfo list of an order's rx info gives it.
 */
data class CcInfoResponse(
    @SerializedName("lastfour")
    val lastfour: String? = null
)
