/*
 * Holds a department's address as Gson reads it from JSON; toString is overridden so it prints
 * under the name Address instead of Address2.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class Address2(
    @SerializedName("city")
    val city: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("streetAddress")
    val streetAddress: String
) {
    override fun toString(): String {
        return "Address(city=$city, postalCode=$postalCode, state=$state, streetAddress=$streetAddress)"
    }
}
