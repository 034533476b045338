/*
 * Holds the confirm reply; its only field says whether confirmation succeeded.
 */
package org.kp.m.appts.epicappointmentconfirm

import com.google.gson.annotations.SerializedName

data class ConfirmEpicAppointmentsBff(
    @SerializedName("appointmentConfirmed")
    val appointmentConfirmed: Boolean
)
