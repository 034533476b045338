/*
 * Gson model of which reminder channels are offered. Each flag is a nullable Boolean, so a missing
 * key stays null and can be told apart from false.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Reminders(
    @SerializedName("emailReminderAvailable")
    val emailReminderAvailable: Boolean?,
    @SerializedName("mailReminderAvailable")
    val mailReminderAvailable: Boolean?,
    @SerializedName("phoneReminderAvailable")
    val phoneReminderAvailable: Boolean?,
    @SerializedName("textReminderAvailable")
    val textReminderAvailable: Boolean?
)
