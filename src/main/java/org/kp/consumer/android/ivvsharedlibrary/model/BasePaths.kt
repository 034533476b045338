/*
 * Gson model holding two base path strings, read from the guestmgmtbff and
 * meetingauthenticationbff JSON keys.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class BasePaths(
    @field:SerializedName(value = "guestmgmtbff") val guestmgmtbff: String,
    @field:SerializedName(value = "meetingauthenticationbff") val meetingauthenticationbff: String
)
