/*
 * Holds the rapid delivery choices that Gson writes into a request body under each SerializedName.
 * All fields are private, so values can be set only through the constructor. Omitted text fields
 * default to null, and with Gson's default settings they are left out of the JSON, while the
 * shipping option defaults to 0 and is always written.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class RapidDeliveryRequestModel(
    @SerializedName("deliveryCutOff")
    private val deliveryCutOff: String? = null,
    @SerializedName("deliveryFee")
    private val deliveryFee: String? = null,
    @SerializedName("deliveryShippingOption")
    private val deliveryShippingOption: Int = 0,
    @SerializedName("deliveryDate")
    private val deliveryDate: String? = null,
    @SerializedName("deliveryWindowEnd")
    private val deliveryWindowEnd: String? = null,
    @SerializedName("deliveryInstructions")
    private val deliveryInstructions: String? = null,
    @SerializedName("hubStoreId")
    private val hubStoreId: String? = null,
    @SerializedName("hubTimeZoneId")
    private val hubTimeZoneId: String? = null
)
