/*
 * Holds the remote configuration that Gson reads from JSON, with @SerializedName giving each JSON
 * key where it differs from the property name, such as "renew-token" for renewToken and
 * "chatDisable" for chatDisableRegionTypes.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * Only waitingRoomAEMContent, chatDisableRegionTypes, sdpedit and surveyConfigs are declared
 * nullable, and preferences and epppreferences share the ConfigPreferences type.
 */
data class HttpConfig(
    @SerializedName("renew-token") val renewToken: RenewToken,
    @SerializedName("waitingRoomAEMContent") val waitingRoomAEMContent: WaitingRoomAEMContent?,
    @SerializedName("webView") val webView: WebViewURL,
    @SerializedName("featureFlags") val featureFlags: FeatureFlags,
    @SerializedName("preferences") val preferences: ConfigPreferences,
    @SerializedName("epppreferences") val epppreferences: ConfigPreferences,
    @SerializedName("providerRunninglate") val providerRunninglate: ProviderRunningLate,
    @SerializedName("packetLoss") val packetLoss: PacketLoss,
    @SerializedName("chatDisable") val chatDisableRegionTypes: Map<String, List<String>>?,
    @SerializedName("sdpedit") val sdpedit: Map<String, Boolean>?,
    @SerializedName("vvbandwidth") val vvBandwidth: Map<String, String>,
    @SerializedName("surveyConfig") val surveyConfigs: SurveyConfig?
)
