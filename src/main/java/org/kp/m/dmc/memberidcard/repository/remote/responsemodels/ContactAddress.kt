/*
 * Gson model for one contact address, with a derived addressLine3 that joins city, state and ZIP.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ContactAddress(
    @SerializedName("addressLabel")
    val addressLabel: String? = null,
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("miscText")
    val miscText: String? = null,
    @SerializedName("stateCode")
    val stateCode: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null
) {
    /**
     * Recomputed on every read, and each blank part is dropped along with its separator. City
     * Oakland, state CA and ZIP 94612 give "Oakland, CA 94612"; with no city the result is "CA
     * 94612"; with no ZIP it is "Oakland, CA " with a trailing space.
     */
    val addressLine3: String
        get() {
            val cityName = if (city.isNullOrBlank()) "" else "$city, "
            val state = if (stateCode.isNullOrBlank()) "" else "$stateCode "
            val zipcode = if (zipCode.isNullOrBlank()) "" else "$zipCode"
            return cityName + state + zipcode

        }

}
