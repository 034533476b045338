/*
 * Pairs a status string with a PingToken, both read by Gson from JSON.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class Token (
    @SerializedName("status")
    val status: String,
    @SerializedName("pingToken")
    val pingToken: PingToken
)
