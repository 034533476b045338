/*
 * Top-level preferences payload, parsed by Gson, that groups preference categories by channel.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key preferences fills preferenceChannels.
 */
data class PreferenceResponse(
    @SerializedName("deviceAppProfiles") val deviceAppProfiles: List<Any>,
    @SerializedName("preferences") val preferenceChannels: List<PreferenceChannelInfo>
)
