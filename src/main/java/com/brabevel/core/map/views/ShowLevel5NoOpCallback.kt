/*
 * Completion callback that accepts a message and does nothing with it.
 */
package com.brabevel.core.map.views

internal object ShowLevel5NoOpCallback : (String?) -> Unit {
    override fun invoke(message: String?) {}
}
