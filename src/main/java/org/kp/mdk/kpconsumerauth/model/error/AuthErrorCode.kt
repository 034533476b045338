/*
 * Names system-level failure codes; enumContains matches a string against them ignoring case, and
 * a null or unmatched string gives false.
 */
package org.kp.mdk.kpconsumerauth.model.error

enum class AuthErrorCode {

    UNEXPECTED_HTTP_RESPONSE_STATUS,
    UNEXPECTED_HTTP_CLIENT_STATUS,
    INVALID_REQUEST_HTTP,
    AUTHENTICATION_ERROR,
    SYSTEM_ERROR,
    FORBIDDEN,
    NOT_FOUND,
    NO_INTERNET,
    UNKNOWN_HOST,

    USER_DEFINED,

    ACCESS_DENIED;

    companion object {
        fun enumContains(name: String?): Boolean {
            return values().any { it.name.equals(name, true) }
        }
    }
}
