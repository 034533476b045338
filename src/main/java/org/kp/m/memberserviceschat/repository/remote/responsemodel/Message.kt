/*
 * Describes one chat message as Gson parses it from JSON.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.MessageUserData

/**
 * The JSON key "type" fills eventType. If a key is absent, index and utcTime stay 0, and from and
 * eventType can be null despite their non-null types.
 */
data class Message(
    @SerializedName("from") var from: ChatParticipant,
    @SerializedName("index") var index: Int,
    @SerializedName("messageType") var messageType: String?,
    @SerializedName("type") var eventType: EventType,
    @SerializedName("text") var text: String?,
    @SerializedName("utcTime") var utcTime: Long,
    @SerializedName("userData") var userData: MessageUserData?
)
