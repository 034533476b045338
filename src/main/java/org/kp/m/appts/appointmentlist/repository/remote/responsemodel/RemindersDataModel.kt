/*
 * Gson model of reminder preference flags. The fields are non-null Booleans, so a key missing from
 * the JSON is not rejected, and Gson leaves that field at its default, false.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class RemindersDataModel(
    @SerializedName("isPreferencesInfoAvailable")
    val isPreferencesInfoAvailable: Boolean,
    @SerializedName("isProfileInfoAvailable")
    val isProfileInfoAvailable: Boolean,
    @SerializedName("isEmailEnabled")
    val isEmailEnabled: Boolean,
    @SerializedName("isTextEnabled")
    val isTextEnabled: Boolean,
    @SerializedName("isSecureMessageEnabled")
    val isSecureMessageEnabled: Boolean,
)
