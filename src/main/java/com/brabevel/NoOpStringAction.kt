/*
 * Ignores the optional string it receives, for callers that need a do-nothing callback.
 */
package com.brabevel

internal object NoOpStringAction: (String?) -> Unit {
    override fun invoke(p1: String?) {
    }
}
