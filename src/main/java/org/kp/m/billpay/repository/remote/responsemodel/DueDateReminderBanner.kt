/*
 * Describes a due-date reminder banner's header, description, action title, and whether the banner
 * should be shown.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DueDateReminderBanner(
    @SerializedName("header")
    val header: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("actionTitle")
    val actionTitle: String,
    @SerializedName("visibility")
    val visibility: Boolean
)
