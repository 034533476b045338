/*
 * Runs as a blocking loop that rebuilds a calculated location from the given source on each pass.
 */
package com.brabevel.core.debug

import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.positioning.model.LocationAware
import java.lang.ref.WeakReference

/**
 * Feeds the location to the position manager as the calculated location every second until
 * finishTimeStamp (epoch ms) has passed.
 */
internal class LocationSimulationTask(
    private val location: LocationAware,
    private val debugRef: WeakReference<PointrDebug>,
    private val finishTimeStamp: Long
) : Runnable {
    override fun run() {
        while (true) {
            val debug = debugRef.get() ?: return
            // Read on each pass, so changes to the location of the LocationAware show up in later
            // feeds.
            val source = location.location
            debug.positionManager.feedCalculatedLocation(
                CalculatedLocation(source.lat, source.lon, source.site, source.building, source.level)
            )
            // Checked after feeding, so at least one location goes out. With the finish 1.5 s
            // ahead, it feeds at about 0, 1 and 2 s and then returns. An interrupt or a collected
            // debug object ends it early.
            if (System.currentTimeMillis() >= finishTimeStamp) return
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
