/*
 * A Gson model for the snack bar texts, each read from its JSON key; the WithUrl fields sit beside
 * the plain dismiss and turnOnNotifications texts.
 */
package org.kp.m.rxtransfer.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SnackBar(
    @SerializedName("closeAccessLabel")
    val closeAccessLabel: String,
    @SerializedName("dismiss")
    val dismiss: String,
    @SerializedName("dismissWithUrl")
    val dismissWithUrl: String,
    @SerializedName("turnOnNotifications")
    val turnOnNotifications: String,
    @SerializedName("turnOnNotificationsWithUrl")
    val turnOnNotificationsWithUrl: String,
)
