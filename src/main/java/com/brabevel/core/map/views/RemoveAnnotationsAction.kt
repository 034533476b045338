/*
 * Runs the optional callback when invoked, and does nothing when it is null.
 */
package com.brabevel.core.map.views

internal class RemoveAnnotationsAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() = callback?.invoke() ?: Unit
}
