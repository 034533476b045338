/*
 * Maps OAuth request error identifiers to constants that each carry a numeric string code, with
 * ERROR_UNKNOWN_OAUTH as the fallback. Both lookups compare the input against either a constant's
 * name or its code, ignoring case.
 */
package org.kp.mdk.kpconsumerauth.model.error

/**
 * Error codes for OAuth request errors.
 **/
enum class OAuthRequestErrorCode(val value: String) {

    INVALID_REQUEST_OAUTH("1000"),
    UNAUTHORIZED_CLIENT("1001"),
    ACCESS_DENIED("1002"),
    UNSUPPORTED_RESPONSE_TYPE("1003"),
    INVALID_SCOPE_OAUTH("1004"),
    SERVER_ERROR("1005"),
    TEMPORARILY_UNAVAILABLE("1006"),

    CLIENT_ERROR_OAUTH("1007"),
    OTHER_OAUTH("1008"),
    PASSWORD_CHANGED("1009"),
    
    /**
     * Default code for an OAuth request error code that is not in this enumeration.
     */
    ERROR_UNKNOWN_OAUTH("UNKNOWN");

    companion object {


        /**
         * For example, "access_denied" and "1002" both return ACCESS_DENIED, while "9999" returns
         * ERROR_UNKNOWN_OAUTH.
         */
        fun getEnum(value: String): OAuthRequestErrorCode {
            OAuthRequestErrorCode.values().forEach {
                if (it.name.equals(value, ignoreCase = true) || it.value.equals(value, ignoreCase = true)){
                    return it
                }
            }
            return ERROR_UNKNOWN_OAUTH
        }


        fun enumContains(name: String?): Boolean {
            var contains = false
            values().forEach {
                if (it.value.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true)) {
                    contains = true
                    // This only ends the current lambda call, so the loop visits the remaining
                    // constants, but contains stays true. A null name matches nothing and yields
                    // false.
                    return@forEach
                }
            }
            return contains
        }
    }

}
