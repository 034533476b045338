/*
 * Gson model holding an optional list of notification groups, whose entries may be null.
 */
package org.kp.m.commons.model.alerts

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("notificationList") val notificationList: List<NotificationListItem?>? = null
)
