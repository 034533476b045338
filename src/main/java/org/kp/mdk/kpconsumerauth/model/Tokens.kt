package org.kp.mdk.kpconsumerauth.model

import com.google.gson.annotations.SerializedName

/**
 * OAuth tokens of a signed-in user, as the token endpoint answers them.
 */
data class Tokens(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("id_token") val idToken: String?
)
