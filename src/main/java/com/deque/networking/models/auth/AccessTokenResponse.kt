/*
 * Holds access and refresh token fields; the access value and type are nullable.
 */
package com.deque.networking.models.auth

internal data class AccessTokenResponse(
    val accessTokenValue: String?,
    val expiresIn: Int,
    val refreshExpiresIn: Int,
    val refreshToken: String,
    val tokenType: String?
)
