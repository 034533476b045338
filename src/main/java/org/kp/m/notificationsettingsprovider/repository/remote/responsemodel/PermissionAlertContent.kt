/*
 * Holds the title, message and yes and no button labels of a permission prompt, mapped from JSON
 * by Gson.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PermissionAlertContent(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("yesButtonTitle") val yesButtonTitle: String,
    @SerializedName("noButtonTitle") val noButtonTitle: String
)
