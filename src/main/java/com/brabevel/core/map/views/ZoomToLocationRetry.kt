/*
 * Retry action that repeats the zoom to the same point on the same fragment, reusing the original
 * callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.geometry.GeoPoint

internal class ZoomToLocationRetry (
        private val point: GeoPoint,
                private val fragment: PTRMapFragment,
        private val function: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        this.fragment.zoomToLocation(this.point, this.function)
    }
}
