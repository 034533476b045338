package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/*
  Model for Refill Reminders Banner for entry Section
 */
data class RefillRemindersBanner(
    @SerializedName("accessLabel")
    val accessLabel: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("chevronAccessLabel")
    val chevronAccessLabel: String?,
    @SerializedName("buttonTitle")
    val buttonTitle: String?,
    @SerializedName("title")
    val title: String?
)
