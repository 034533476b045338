/*
 * Holds a reminder code and a confirmation-notice flag read by Gson; both are private, so outside
 * code can reach them only through equals, hashCode and toString.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ConfirmationInfo(
    @SerializedName("reminderCode")
    private val reminderCode: String?,
    @SerializedName("sendConfirmationNotice")
    private val sendConfirmationNotice: Boolean
)
