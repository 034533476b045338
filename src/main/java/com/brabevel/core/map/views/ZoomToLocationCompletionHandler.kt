/*
 * Wraps a zoom-to-location callback: it forwards every result to the wrapped function, and on an
 * error hands the fragment's map widget a failure handler that reports an invalid coordinate with
 * a retry.
 */
package com.brabevel.core.map.views

import com.brabevel.core.geometry.GeoPoint

internal class ZoomToLocationCompletionHandler (
        private val function: (String?) -> Unit,
                private val fragment: PTRMapFragment,
        private val point: GeoPoint
) : (String?) -> Unit {
    override fun invoke(error: String?) {

        // Runs before the error branch, so the caller still sees the error when no map widget is
        // available.
        this.function(error)

        // A non-null value means the zoom failed
        error?.let {
            this.fragment.mapWidget?.get()?.let { mapToast ->
                mapToast.advertise(
                        ZoomToLocationFailureHandler(
                                this.fragment,
                                this.point,
                                this.function
                        )
                )
            }
        }
    }
}
