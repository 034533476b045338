/*
 * Maps display_name, token and expires onto fields, keeping expires as a string until asked for a
 * number.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("token") val token: String,
    @SerializedName("expires") val expires: String,
    @SerializedName("errors") override val errors: List<ResponseError>
) : ApiResponse {
    /**
     * Parses expires on every call, so "120" gives 120L while blank or non-digit text throws
     * NumberFormatException.
     */
    fun get_expires() = expires.toLong()
}
