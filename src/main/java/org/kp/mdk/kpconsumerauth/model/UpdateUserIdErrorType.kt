/*
 * Kinds of user id error: empty, not valid, too short, too long.
 */
package org.kp.mdk.kpconsumerauth.model

enum class UpdateUserIdErrorType {
    EMPTY_USER_ID,
    NOT_VALID_USER_ID,
    SHORT_LENGTH_USER_ID,
    LONG_LENGTH_USER_ID
}
