/*
 * Result of sending a chat message: a status, a response string and any reported errors.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName

data class SendChatMessageResponse(
    @SerializedName("status") val status: String,
    @SerializedName("response") val response: String,
    @SerializedName("errors") override val errors: List<ResponseError>
) : ApiResponse
