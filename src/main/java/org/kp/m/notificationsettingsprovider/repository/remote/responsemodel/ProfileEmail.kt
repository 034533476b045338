/*
 * An email entry of a profile, read by Gson from JSON.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Unlike the preference models, every property here is a val and none is nullable.
 */
data class ProfileEmail(
    @SerializedName("contactMethod") val contactMethod: String,
    @SerializedName("groupGuid") val groupGuid: String,
    @SerializedName("address") val address: String,
    @SerializedName("type") val type: String,
    @SerializedName("preferredFlag") val preferredFlag: Boolean
)
