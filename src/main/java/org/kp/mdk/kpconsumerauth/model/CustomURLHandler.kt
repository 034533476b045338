/*
 * Declares three callbacks that take no arguments and return nothing, for an implementer to
 * supply.
 */
package org.kp.mdk.kpconsumerauth.model

interface CustomURLHandler {
    fun handleTNC()
    fun handleSignInHelp()
    fun handlePrivacyPolicy()
}
