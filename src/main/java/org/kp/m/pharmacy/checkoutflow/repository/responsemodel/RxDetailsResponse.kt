/*
 * Gson model that wraps the list of refill results, which stays null when the key is absent.
 */
package org.kp.m.pharmacy.checkoutflow.repository.responsemodel

import com.google.gson.annotations.SerializedName

data class RxDetailsResponse(
    @SerializedName("rxRefill")
    var rxRefill: List<RxRefillResponse>? = null
)
