/*
 * Maps participant_uuid, display_name, token and expires onto fields, with expires stored as text
 * and errors declared non-null.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName

data class RequestTokenResponse(
    @SerializedName("participant_uuid") val participantUUID: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("token") val token: String,
    @SerializedName("expires") val expires: String,
    @SerializedName("errors") override val errors: List<ResponseError>
) : ApiResponse {
    /**
     * Converts expires to Long on demand: "120" becomes 120L, and blank or non-digit text throws
     * NumberFormatException.
     */
    fun get_expires() = expires.toLong()
}
