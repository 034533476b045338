package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.kp.consumer.android.ivvsharedlibrary.model.KPpreferences

/**
 * Body of the join call: the Pexip participant that joins and the member's preferences.
 */
data class JoinConferenceRequest(
    @SerializedName("pexipParticipantUUID") val pexipParticipantUUID: String,
    @SerializedName("preferences") val preferences: KPpreferences,
    @SerializedName("osName") val osName: String = "aOS",
    @SerializedName("osVersion") val osVersion: String = Build.VERSION.RELEASE
) : Serializable
