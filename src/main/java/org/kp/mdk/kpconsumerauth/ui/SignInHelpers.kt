/*
 * Names four sign-in helper cases: SIGN_IN_HELP, TNC, PRIVACY and REGISTER.
 */
package org.kp.mdk.kpconsumerauth.ui

enum class SignInHelpers {
    SIGN_IN_HELP,
    TNC,
    PRIVACY,
    REGISTER
}
