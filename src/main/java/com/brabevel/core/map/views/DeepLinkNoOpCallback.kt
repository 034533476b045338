/*
 * Accepts a String message and discards it, doing nothing.
 */
package com.brabevel.core.map.views

internal object DeepLinkNoOpCallback : (String) -> Unit {
    override fun invoke(message: String) {}
}
