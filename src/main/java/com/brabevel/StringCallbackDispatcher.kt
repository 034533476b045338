/*
 * Sends each message to callback1 and then callback2, skipping whichever is null.
 */
package com.brabevel

private class StringCallbackDispatcher(
    private val callback1: ((String) -> Unit)?,
    private val callback2: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(message: String) {
        callback1?.invoke(message)
        callback2?.invoke(message)
    }
}
