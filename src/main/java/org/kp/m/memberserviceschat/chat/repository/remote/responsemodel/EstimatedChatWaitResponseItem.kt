/*
 * Gson model of one wait estimate, with upper-case JSON keys such as CHANNEL, LOB and REGION. Only
 * intent, lob and waitTimeMessage are public.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstimatedChatWaitResponseItem(
    @SerializedName("CHANNEL")
    private var channel: String,
    @SerializedName("ENVIRONMENT")
    private var environment: String,
    @SerializedName("INTENT")
    var intent: String,
    @SerializedName("LANGUAGE")
    private var language: String,
    @SerializedName("LOB")
    var lob: String,
    @SerializedName("REGION")
    private var region: String,
    @SerializedName("statusCode")
    private var statusCode: Int,
    @SerializedName("value")
    private var value: Int,
    @SerializedName("message")
    var waitTimeMessage: String?
)
