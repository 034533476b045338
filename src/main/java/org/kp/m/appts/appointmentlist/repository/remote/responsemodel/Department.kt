/*
 * Holds a department's clinic address, clinic name and identifier list from JSON; the list may be
 * null as well as empty, so code must check for both.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("clinicAddress")
    val clinicAddress: ClinicAddress?,
    @SerializedName("clinicName")
    val clinicName: String?,
    @SerializedName("identifiers")
    val identifiers: List<Identifier>?
)
