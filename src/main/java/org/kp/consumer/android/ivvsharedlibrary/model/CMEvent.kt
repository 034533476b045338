/*
 * Gson model for an event carrying a name, a value and a time as strings, plus four fields
 * describing the user behind it.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

class CMEvent(
    @SerializedName(value = "eventName") val eventName: String,
    @SerializedName(value = "eventValue") val eventValue: String,
    @SerializedName(value = "eventTime") val eventTime: String,
    @SerializedName(value = "user.id") val userId: String,
    @SerializedName(value = "user.idType") val userIdType: String,
    @SerializedName(value = "user.name") val userName: String,
    @SerializedName(value = "user.role") val userRole: String
)
