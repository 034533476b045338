/*
 * Singleton string callback that does nothing with its argument.
 */
package com.brabevel

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(string: String) {
        // no-op
    }
}
