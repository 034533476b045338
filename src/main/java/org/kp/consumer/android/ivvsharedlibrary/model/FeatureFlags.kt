/*
 * Holds feature switches that Gson reads from JSON, with one Boolean per annotated key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * Only waitingRoomAEMContentData is nullable, so it can hold null as well as true or false.
 */
data class FeatureFlags(
    @SerializedName("privateChat")
    val privateChat: Boolean,

    @SerializedName("providerRunninglate")
    val providerRunninglate: Boolean,

    @SerializedName("preferences")
    val preferences: Boolean,

    @SerializedName("epppreferences")
    val epppreferences: Boolean,

    @SerializedName("waitingRoomAEMContentData")
    val waitingRoomAEMContentData: Boolean?)
