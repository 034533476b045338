package org.kp.mdk.kpconsumerauth.util

internal object Constants {
    /**
     * Values of the redirect's code parameter that name an OAuth error (RFC 6749, 4.1.2.1) instead
     * of an authorization code.
     */
    val AUTH_CODE_ERRORS = listOf(
        "invalid_request",
        "unauthorized_client",
        "access_denied",
        "unsupported_response_type",
        "invalid_scope",
        "server_error",
        "temporarily_unavailable"
    )
}
