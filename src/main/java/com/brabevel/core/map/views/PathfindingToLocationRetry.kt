/*
 * Holds all seven arguments of one showPathfindingToLocation call so a listener can replay it
 * later.
 */
package com.brabevel.core.map.views

/** Failed action for [PTRError.NoPath] that repeats the exact [showPathfindingToLocation] call. */
internal class PathfindingToLocationRetry(
    private val fragment: PTRMapWidgetFragment,
    private val siteId: Int,
    private val levelId: Int,
    private val poiId: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        // The outcome is reported only through the captured callback, the same one the first
        // attempt used.
        fragment.showPathfindingToLocation(
            siteId,
            levelId,
            poiId,
            latitude,
            longitude,
            animationType,
            callback
        )
    }
}
