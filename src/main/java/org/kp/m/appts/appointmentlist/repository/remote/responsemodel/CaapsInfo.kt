/*
 * Holds three Boolean switches read by Gson from JSON keys of the same names; because they are
 * non-null primitives, a missing key leaves each one false.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CaapsInfo(
    @SerializedName("cancellableSwitch")
    val cancellableSwitch: Boolean,
    @SerializedName("inquirableSwitch")
    val inquirableSwitch: Boolean,
    @SerializedName("reschedulableSwitch")
    val reschedulableSwitch: Boolean
)
