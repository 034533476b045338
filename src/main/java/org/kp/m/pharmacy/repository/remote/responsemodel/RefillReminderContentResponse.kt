package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*
Response model for refill reminder content
 */
data class RefillReminderContentResponse(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subTitle: String,
    @SerializedName("refillReminderSectionAccessLabel") val refillReminderAccessLabel: String
)
