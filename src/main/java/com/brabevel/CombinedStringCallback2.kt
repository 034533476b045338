/*
 * Passes the same nullable string to both optional callbacks, the success one first and then the
 * error one.
 */
package com.brabevel

internal class CombinedStringCallback2(
    private val onSuccess: ((String?) -> Unit)?,
    private val onError: ((String?) -> Unit)?
) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        onSuccess?.invoke(errorMessage)
        onError?.invoke(errorMessage)
    }

}
