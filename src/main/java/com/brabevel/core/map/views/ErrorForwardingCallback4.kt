/*
 * Completes with the stored message and ignores the value it is invoked with, even null.
 */
package com.brabevel.core.map.views

internal class ErrorForwardingCallback4(
    private val onComplete: (String?) -> Unit,
    private val message: String
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        onComplete(message)
    }
}
