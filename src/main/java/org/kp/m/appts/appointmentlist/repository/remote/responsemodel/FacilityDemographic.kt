/*
 * Holds the facility id, name and phone as raw strings from the demographic JSON; any of them may
 * be null.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class FacilityDemographic(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?
)
