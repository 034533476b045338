/*
 * Maps server error keys from user ID, password and email checks to constants. toString returns
 * the server key, and UserIdErrorFactory uses that key to choose a title. getEnum looks up by key
 * and enumContains looks up by constant name, so the two accept different inputs.
 */
package org.kp.mdk.kpconsumerauth.model.error

/**
 * User ID error codes and their server values.
 */

enum class UserIdErrorCode(val value: String) {

    ERROR_ACCOUNT_LOCKED("ACCOUNT_LOCKED"),

    ERROR_USER_NOT_FOUND("forgotuserid.usernotfound"),

    ERROR_REGION_INVALID("region.invalid.format"),

    ERROR_MRN_INVALID("mrn.invalid"),

    ERROR_DOB_INVALID("dob.invalid"),

    ERROR_NAME_INVALID("name.invalid.format"),

    ERROR_IDENTIFYING_ACCOUNT_INFORMATION("TROUBLE_IDENTIFYING_ACCOUNT_INFORMATION"),

    // password
    ERROR_PASSWORD_EASY_TO_GUESS("password.easyToGuess"),
    ERROR_PASSWORD_LENTH_FAILURE("password.lengthfailure"),
    ERROR_PASSWORD_CONTAIN_REPEATED_CHARS("password.contain.repeatedchars"),
    ERROR_PASSWORD_INVALID_CHARS("password.invalidchars"),
    ERROR_PASSWORD_CONTAIN_SEQUENCE("password.contain.sequence"),

    ERROR_EMAIL_ADDRESS_INVALID_CHARS("emailaddress.invalidchars"),

    ERROR_UNKNOWN("USER_ERROR_UNKNOWN");

    /**
     * Returning the key means string use and getTitleForErrorMessage see, for example,
     * "password.easyToGuess" rather than ERROR_PASSWORD_EASY_TO_GUESS.
     */
    override fun toString(): String {
        return value;
    }

    companion object {

        /**
         * The key comparison ignores case, so "MRN.INVALID" gives ERROR_MRN_INVALID. Any unmatched
         * key gives ERROR_UNKNOWN.
         */
        fun getEnum(value: String): UserIdErrorCode {
            values().forEach {
                if (it.value.equals(value, ignoreCase = true)){
                    return it
                }
            }
            return ERROR_UNKNOWN
        }

        /**
         * Checks names only, so "mrn.invalid" gives false while "error_mrn_invalid" gives true.
         */
        fun enumContains(name: String?): Boolean {
            var contains = false
            values().forEach {
                if (it.name.equals(name, ignoreCase = true)) {
                    contains = true
                    return@forEach
                }
            }
            return contains
        }

    }

}
