/*
 * Singleton completion callback for coordinate focusing that discards the message it receives.
 */
package com.brabevel.core.map.views

object FocusOnCoordinateEmptyCallback : (String?) -> Unit {
    override fun invoke(message: String?) {
        // No-op completion callback.
    }
}
