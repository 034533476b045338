/*
 * Gson model wrapping a nullable list of notification entries read from "notificationList".
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Alerts(
        @SerializedName("notificationList")
    var notificationList: List<NotificationListItem?>? = null
)
