/*
 * Sends each message to primary and then secondary, skipping a null one.
 */
package com.brabevel

private class StringCallbackFanOut(
    private val primary: ((String) -> Unit)?,
    private val secondary: ((String) -> Unit)?
) : (String) -> Unit {

    override fun invoke(message: String) {
        primary?.invoke(message)
        secondary?.invoke(message)
    }
}
