/*
 * Accepts a String message and discards it, doing nothing.
 */
package com.brabevel.core.map.views

internal object BuildingNoOpCallback : (String) -> Unit {
    override fun invoke(message: String) {}
}
