/*
 * Change-password validation errors, each ranked by priority from 3 (empty) down to 0 (mismatch).
 */
package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordErrorType(val priority: Int) {
    EMPTY_PASSWORD(3),
    NOT_VALID_PASSWORD(2),
    MATCHES_OLD_PASSWORD(1),
    NEW_PASSWORD_AND_RETYPE_DONT_MATCH(0)
}
