package org.kp.mdk.kpconsumerauth.model

/**
 * defining all the types of login modes that the user can use to login
 */
enum class LoginMode {
    /**
     * A `when` expression over LoginMode is exhaustive only if it covers both modes.
     */
    MANUAL, FINGERPRINT
}
