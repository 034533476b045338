package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

// The preference categories of one channel
data class PreferenceChannelInfo(
    @SerializedName("channelName") val channelName: String,
    @SerializedName("categories") val categories: List<PreferenceCategories>
)
