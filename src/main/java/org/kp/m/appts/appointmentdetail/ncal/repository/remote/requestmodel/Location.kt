/*
 * Pairs a department with a facility to form the location object of a request body.
 */
package org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("department") private val department: Department,
    @SerializedName("facility") private val facility: Facility
) {
}
