/*
 * Singleton completion callback that ignores its message, for callers needing no result.
 */
package com.brabevel.core.map.views

object FocusMapOnPoiEmptyCallback : (String?) -> Unit {
    override fun invoke(message: String?) {
        // No-op completion callback.
    }
}
