/*
 * Gson model that maps the EndAppointmentActivityResponse key to a nullable, untyped list.
 */
package org.kp.m.appts.model.appointments.ncal

import com.google.gson.annotations.SerializedName

data class NCALEndAppointmentSessionDataResponse(@SerializedName("EndAppointmentActivityResponse") var list: List<Any>?)
