/*
 * Gson model holding complete and incomplete text for the notification preferences task.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NotificationPreferences(
    @SerializedName("complete")
    val complete: TaskComplete,
    @SerializedName("inComplete")
    val inComplete: TaskInComplete
)
