/*
 * Gson maps the JSON "success" flag here, and a missing field leaves the default false.
 */
package org.kp.m.appts.appointmentdetail.ncal.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CancelAppointmentBffResponse(@SerializedName("success") var isAppointmentCancelled: Boolean = false)
