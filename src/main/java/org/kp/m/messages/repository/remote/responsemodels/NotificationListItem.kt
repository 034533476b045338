/*
 * One notification list entry: a private full name, a relationship id and its nullable
 * notification items, each defaulting to null.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class NotificationListItem(
    @SerializedName("fullName")
    private var fullName: String? = null,
    @SerializedName("relationshipID")
    var relationshipID: String? = null,
    @SerializedName("notifications")
    var notifications: List<NotificationsItem?>? = null
)
