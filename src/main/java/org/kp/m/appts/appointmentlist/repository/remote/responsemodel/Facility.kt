/*
 * Holds a facility name and an identifier list read by Gson; the list can be null or empty.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Facility(
    @SerializedName("facilityName")
    val facilityName: String?,
    @SerializedName("identifiers")
    val identifiers: List<Identifier>?,
)
