/*
 * Discards the incoming value and completes with null, which signals success to the caller.
 */
package com.brabevel.core.map.views

internal class NullBuildingCallback6(
    private val onComplete: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        onComplete(null)
    }
}
