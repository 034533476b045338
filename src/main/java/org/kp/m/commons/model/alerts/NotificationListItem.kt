package org.kp.m.commons.model.alerts

import com.google.gson.annotations.SerializedName

/**
 * Gson model that groups notifications under a fullName and relationshipID. Every field, including
 * each list entry, may be null.
 */
data class NotificationListItem(

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("relationshipID")
    val relationshipID: String? = null,

    @SerializedName("notifications")
    val notifications: List<NotificationsItem?>? = null

)
