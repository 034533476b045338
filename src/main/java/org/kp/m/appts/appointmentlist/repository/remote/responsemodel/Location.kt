/*
 * Joins a department and a facility as parsed from JSON; either one may be null.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("department")
    val department: Department?,
    @SerializedName("facility")
    val facility: Facility?
)
