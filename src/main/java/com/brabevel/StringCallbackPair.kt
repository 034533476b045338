/*
 * Sends each message to first and then second, skipping a null one.
 */
package com.brabevel

private class StringCallbackPair(
    private val first: ((String) -> Unit)?,
    private val second: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(message: String) {
        first?.invoke(message)
        second?.invoke(message)
    }
}
