/*
 * Chat message read by Gson from the payload, type, origin and uuid keys, exposed as messageBody
 * and senderUUID for the first and last of these.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMessageModel(
    @field:SerializedName(value = "payload") val messageBody: String,
    @field:SerializedName(value = "type") val type: String,
    @field:SerializedName(value = "origin") val origin: String,
    @field:SerializedName(value = "uuid") val senderUUID: String,
    var isReceivedMessage: Boolean? = null,
    var timestamp: Long? = null,
    var roleIconResourceId: Int? = null,
    var isPrivate: Boolean = false,
    var receiverUUID: String? = null,
    var roleUpdated: Boolean = false
): Serializable
