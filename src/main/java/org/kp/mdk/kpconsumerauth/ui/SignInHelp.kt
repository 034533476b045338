/*
 * Maps each sign-in help screen to the URL path that opens it.
 */
package org.kp.mdk.kpconsumerauth.ui

enum class SignInHelp(val path: String) {
    MENU("/help"),
    TERMS("/help/terms"),
    PRIVACYPOLICY("/help/privacy");
}
