/*
 * GpsTrackingController builds one of these per received location; invoking it with a GPS tracker
 * listener passes that location on.
 */
package com.brabevel

import android.location.Location
import com.brabevel.core.positioning.internal.gps.GpsTracker

internal class GpsLocationDispatcher(
    private val location: Location
) : (GpsTracker.Listener) -> Unit {

    override fun invoke(listener: GpsTracker.Listener) {
        listener.onGpsLocationReceived(location)
    }
}
