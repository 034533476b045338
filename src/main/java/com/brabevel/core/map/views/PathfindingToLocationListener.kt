/*
 * Reports a failed path search to a location to each listener as a NoPath error. Its failedAction
 * repeats the same showPathfindingToLocation call. Listeners that are not a
 * MapWidgetEventsListener receive nothing.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

/** Per-listener dispatcher used by [showPathfindingToLocation]. Reports [PTRError.NoPath] with a retry of the same
 *  call to a [MapWidgetEventsListener]. */
internal class PathfindingToLocationListener(
    private val fragment: PTRMapWidgetFragment,
    private val siteId: Int,
    private val levelId: Int,
    private val poiId: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : (PTRListener) -> Unit {

    override fun invoke(it: PTRListener) {
        val error: PTRError = PTRError.NoPath

        // The retry is attached through the mutable failedAction before onFailure runs, so the
        // listener can rerun the request with the same ids, coordinates, animation and callback.
        // It is assigned even when the listener is skipped.
        error.failedAction = PathfindingToLocationRetry(
            fragment,
            siteId,
            levelId,
            poiId,
            latitude,
            longitude,
            animationType,
            callback
        )

        (it as? MapWidgetEventsListener)?.onFailure(error)
    }
}
