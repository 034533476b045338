/*
 * Holds a clinic's street, city, state and postal code as read by Gson; any part may be null, so
 * code that formats the address must handle gaps.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ClinicAddress(
    @SerializedName("city")
    val city: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("street1")
    val street1: String?
)
