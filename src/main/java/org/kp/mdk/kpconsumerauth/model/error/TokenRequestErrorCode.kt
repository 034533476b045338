/*
 * Lists token request error constants, each with a numeric string code, plus ERROR_UNKNOWN_TOKEN
 * as the fallback. The two lookups match on different fields.
 */
package org.kp.mdk.kpconsumerauth.model.error

enum class TokenRequestErrorCode(val value: String) {

    INVALID_REQUEST_TOKEN("2000"),
    INVALID_CLIENT("2001"),
    INVALID_GRANT("2002"),
    UNAUTHORIZED_CLIENT("2003"),
    UNSUPPORTED_GRANT_TYPE("2004"),
    INVALID_SCOPE_TOKEN("2005"),
    CLIENT_ERROR_TOKEN("2006"),
    OTHER_TOKEN("2007"),
    /**
     * Default code for a token request error code that is not in this enumeration.
     */
    ERROR_UNKNOWN_TOKEN("UNKNOWN");


    companion object {

        /**
         * Matches only the code, ignoring case. So "2002" returns INVALID_GRANT, but
         * "INVALID_GRANT" returns ERROR_UNKNOWN_TOKEN, even though enumContains("INVALID_GRANT")
         * is true.
         */
        fun getEnum(value: String): TokenRequestErrorCode {
            values().forEach {
                if (it.value.equals(value, ignoreCase = true)) {
                    return it
                }
            }
            return ERROR_UNKNOWN_TOKEN
        }


        fun enumContains(name: String?): Boolean {
            var contains = false
            values().forEach {
                if (it.value.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true)) {
                    contains = true
                    return@forEach
                }
            }
            return contains
        }

    }


}
