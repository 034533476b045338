/*
 * Describes one invitee by name and by a notification id and type, each read from the JSON key of
 * the same name.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class Invitee(@SerializedName("name") val name: String,
                   @SerializedName("notificationId") val notificationId: String,
                   @SerializedName("notificationType") val notificationType: String)
