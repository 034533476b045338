/*
 * One preference entry inside a category, read by Gson from JSON.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The lowercase JSON key islocked fills isLocked. groupId, deviceId, isLocked, description,
 * communicationTypeId and preferenceOrder are nullable, while communicationCode, unsubscribe,
 * displayName and newFormat are not. Every property is a var.
 */
data class PreferencesItem(
    @SerializedName("communicationCode") var communicationCode: String,
    @SerializedName("unsubscribe") var unsubscribe: Boolean,
    @SerializedName("displayName") var displayName: String,
    @SerializedName("groupId") var groupId: String?,
    @SerializedName("deviceId") var deviceId: String?,
    @SerializedName("islocked") var isLocked: Boolean?,
    @SerializedName("description") var description: String?,
    @SerializedName("communicationTypeId") var communicationTypeId: String?,
    @SerializedName("newFormat") var newFormat: Boolean,
    @SerializedName("preferenceOrder") var preferenceOrder: Int?
)
