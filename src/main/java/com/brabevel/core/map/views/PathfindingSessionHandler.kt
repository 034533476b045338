/*
 * Whether a failure is reported depends only on pathTrace. A non-null trace counts as failure
 * whatever pathSession holds. On failure, every listener gets the original arguments for a retry,
 * and the site is shown as a fallback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.session.PathSession

/** Handles the result of a path search to a location: on failure advertises [PTRError.NoPath] and shows the site,
 *  otherwise shows the computed [PathSession]. */
internal class PathfindingSessionHandler(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?,
    private val siteId: Int,
    private val levelId: Int,
    private val poiId: Int,
    private val latitude: Double,
    private val longitude: Double
) : (PathSession?, String?) -> Unit {

    override fun invoke(pathSession: PathSession?, pathTrace: String?) {
        // A null pathTrace is treated as success, so pathSession must be non-null in that case or
        // the `!!` below throws NullPointerException.
        if (pathTrace != null) {
            Plog.e(pathTrace)
            fragment.advertise(
                PathfindingToLocationListener(
                    fragment,
                    siteId,
                    levelId,
                    poiId,
                    latitude,
                    longitude,
                    animationType,
                    callback
                )
            )
            // When callback is null, NoOpCallback is passed instead, so showSite always receives a
            // function.
            fragment.showSite(siteId, animationType, callback ?: NoOpCallback)
        } else {
            fragment.showPathFinding(pathSession!!, animationType, callback)
        }
    }
}
