/*
 * Gson model of a chat refresh reply with new messages, ended flag, identifiers, next position,
 * errors and attachment data.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatError
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message

/**
 * Gson fills fields by reflection, so chatId and alias, though typed non-null, can still be null
 * when the JSON omits them. The validator guards against that.
 */
@Keep
data class RefreshResponse(
    @SerializedName("messages")
    var messages: List<Message>,
    @SerializedName("chatEnded")
    var chatEnded: Boolean,
    @SerializedName("statusCode")
    private var statusCode: Int,
    @SerializedName("alias")
    var alias: String,
    @SerializedName("secureKey")
    var secureKey: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("chatId")
    var chatId: String,
    @SerializedName("nextPosition")
    var nextPosition: Int?,
    @SerializedName("monitored")
    private var monitored: Boolean?,
    @SerializedName("errors")
    var errors: List<ChatError>?,
    @SerializedName("userData")
    private var userData: MessageUserData?
)
