/*
 * A Gson model for the notification banner texts, with each field read from the JSON key of the
 * same name.
 */
package org.kp.m.rxtransfer.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NotificationBanner(
    @SerializedName("noThanksTitle")
    val noThanksTitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("turnOnTitle")
    val turnOnTitle: String,
)
