/*
 * Carries one proxy's reminder flags between screens. Parcelize makes it Parcelable for bundles,
 * and SerializedName fixes each JSON key for Gson.
 */
package org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationRemindersDataModel(
    @SerializedName("isPreferencesInfoAvailable")
    val isPreferencesInfoAvailable: Boolean,
    @SerializedName("isProfileInfoAvailable")
    val isProfileInfoAvailable: Boolean,
    @SerializedName("isEmailEnabled")
    val isEmailEnabled: Boolean,
    @SerializedName("isTextEnabled")
    val isTextEnabled: Boolean,
    @SerializedName("isSecureMessageEnabled")
    val isSecureMessageEnabled: Boolean
) : Parcelable
