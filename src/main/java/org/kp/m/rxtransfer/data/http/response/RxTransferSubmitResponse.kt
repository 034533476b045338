/*
 * Gson target for the submit reply, where the JSON key messageID maps to messageId.
 */
package org.kp.m.rxtransfer.data.http.response

import com.google.gson.annotations.SerializedName

data class RxTransferSubmitResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("messageID")
    val messageId: String?
)
