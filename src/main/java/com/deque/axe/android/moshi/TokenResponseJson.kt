/*
 * Holds the fields of a token response as moshi parses them, with property names matching the json
 * keys. Only access_token and token_type may be null, and equality, hashing and the text form all
 * cover the same five fields.
 */
package com.deque.axe.android.moshi

/**
 * wrapper class used to parse the token response json
 */
class TokenResponseJson(
    val access_token: String?,
    val expires_in: Int,
    val refresh_expires_in: Int,
    val refresh_token: String,
    val token_type: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResponseJson) return false

        if (access_token != other.access_token) return false
        if (expires_in != other.expires_in) return false
        if (refresh_expires_in != other.refresh_expires_in) return false
        if (refresh_token != other.refresh_token) return false
        if (token_type != other.token_type) return false

        return true
    }

    /**
     * A null access_token or token_type hashes to 0 rather than failing. The 31 multiplier makes
     * the order of the fields affect the result.
     */
    override fun hashCode(): Int {
        var result = access_token.hashCode()
        result = 31 * result + expires_in.hashCode()
        result = 31 * result + refresh_expires_in.hashCode()
        result = 31 * result + refresh_token.hashCode()
        result = 31 * result + token_type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TokenResponseJson(access_token=$access_token, expires_in=$expires_in, refresh_expires_in=$refresh_expires_in, refresh_token=$refresh_token, token_type=$token_type)"
    }
}
