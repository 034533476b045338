/*
 * Holds a patient's first name and surname from JSON; only surname can be read outside the class,
 * since firstName is private.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PatientName(
    @SerializedName("firstName")
    private val firstName: String?,
    @SerializedName("surname")
    val surname: String?
)
