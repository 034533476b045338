/*
 * Gson model of the reply to disconnecting a chat: messages, status, identifiers and errors. Only
 * chatEnded is public, and the isValid extension judges the reply by it alone.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatError
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message

@Keep
data class DisconnectChatResponse(
    @SerializedName("messages")
    private var messages: List<Message>,
    @SerializedName("chatEnded")
    var chatEnded: Boolean,
    @SerializedName("statusCode")
    private var statusCode: Int,
    @SerializedName("alias")
    private var alias: String,
    @SerializedName("secureKey")
    private var secureKey: String?,
    @SerializedName("userId")
    private var userId: String?,
    @SerializedName("errors")
    private var errors: List<ChatError>
)
