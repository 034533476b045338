/*
 * Lists remote failure reasons, each pairing a string resource for the user message with an
 * optional HTTP status code. Entries without a code can only be found by name.
 */
package org.kp.m.network

import androidx.annotation.StringRes

enum class RemoteApiError (@StringRes
                           val message: Int,
                           val httpStatusCode: Int? = null) {

    ACCOUNT_LOCKED(R.string.http_unavailable),
    EXCEPTION_WHILE_CONVERTING(R.string.transformation_error),
    FEATURE_ACCESS_DENIED(R.string.no_entitlement_title),
    FORBIDDEN(R.string.http_forbidden, 403),
    INVALID_REQUEST(R.string.http_internal_error, 400),
    METHOD_UNSUPPORTED(R.string.http_method_not_supported, 405),
    NO_CONTENT(R.string.http_unavailable, 204),
    NO_INTERNET(R.string.http_no_internet_connection),
    NOT_FOUND(R.string.http_resource_not_found, 404),
    PARTIAL_RESPONSE(R.string.http_partial_response, 206),
    PRECONDITION_FAIL(R.string.http_bad_request, 412),
    RESPONSE_VALIDATION_FAILED(R.string.http_unavailable),
    SYSTEM_ERROR(R.string.http_unavailable, 503),
    UNAUTHORIZED(R.string.http_unauthorized, 401),
    USER_DEFINED(R.string.http_internal_error),
    VORDEL_ERROR(R.string.http_internal_error, 500),
    PARTIAL_VIEW_RESTRICTED(R.string.service_not_available),
    VIEW_RESTRICTED(R.string.service_not_available),
    FAILED_DEPENDENCY(R.string.service_not_available, 424),
    PAYLOAD_TOO_LARGE(R.string.http_payload_too_large, 413);

    companion object {

        /**
         * Case-sensitive exact match that returns null for an unknown name, where the built-in
         * valueOf would throw.
         */
        @JvmStatic
        fun getValueOf(name: String): RemoteApiError? = values().firstOrNull { it.name == name }

        /**
         * The status codes set on the entries are all different, so a code matches at most one
         * entry. Any other code falls back to SYSTEM_ERROR: 404 gives NOT_FOUND, 502 gives
         * SYSTEM_ERROR.
         */
        @JvmStatic
        fun errorReasonForStatusCodeOrDefault(httpStatusCode: Int) =
            values().firstOrNull { it.httpStatusCode == httpStatusCode } ?: SYSTEM_ERROR
    }
}
