package com.brabevel.core.map.views

import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

// Reports an invalid coordinate to map widget listeners, offering a retry of the zoom as the failed action.
internal class ZoomToLocationFailureHandler (
                private val fragment: PTRMapFragment,
        private val point: GeoPoint,
        private val function: (String?) -> Unit
): (PTRListener) -> Unit {
    /**
     * Listeners that are not MapWidgetEventsListener receive nothing.
     */
    override fun invoke(listener: PTRListener) {
        val error = PTRError.InvalidCoordinate
        // The retry is attached before onFailure, so listeners can invoke it.
        error.failedAction = ZoomToLocationRetry(this.point, this.fragment, this.function)
        (listener as? MapWidgetEventsListener)?.onFailure(error)
    }
}
