/*
 * Gson-mapped reply to sending a message, holding a status flag and message ID.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
        @SerializedName("status")
        private val status: Boolean,
        @SerializedName("messageID")
        private val messageID: Int
)
