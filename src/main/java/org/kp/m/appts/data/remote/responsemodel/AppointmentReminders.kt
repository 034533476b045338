/*
 * Wraps the object under the JSON key AppointmentReminders so Gson can parse it.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AppointmentReminders(
        @SerializedName("AppointmentReminders") val appointmentReminders: AppointmentRemindersAem

)
