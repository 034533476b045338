/*
 * Holds one address entry parsed from JSON by Gson, with each property bound to the key named in
 * its SerializedName annotation.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves that
 * property null.
 */
data class AddressInfosItem(

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("sourceSystem")
    val sourceSystem: String? = null,

    @SerializedName("postalCode")
    val postalCode: String? = null,

    @SerializedName("street1")
    val street1: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("type")
    val type: String? = null
)
