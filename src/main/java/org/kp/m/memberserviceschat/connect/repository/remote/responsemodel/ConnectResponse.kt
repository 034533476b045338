/*
 * Holds the JSON reply to the chat connect call, each field mapped by its SerializedName.
 */
package org.kp.m.memberserviceschat.connect.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message

/**
 * Gson can leave non-null fields null when the JSON omits them, so isConnectResponseValid checks
 * the strings with isNullOrBlank.
 */
data class ConnectResponse(

    @SerializedName("messages")
    var messages: List<Message>,
    @SerializedName("chatEnded")
    var chatEnded: Boolean,
    @SerializedName("statusCode")
    var statusCode: Int,
    @SerializedName("alias")
    var alias: String,
    @SerializedName("secureKey")
    var secureKey: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("chatId")
    var chatId: String,
    @SerializedName("nextPosition")
    var nextPosition: Int,

    @SerializedName("monitored")
    var monitored: Boolean?
)
