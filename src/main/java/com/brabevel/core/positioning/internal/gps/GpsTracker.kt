package com.brabevel.core.positioning.internal.gps

import android.location.Location

/**
 * Tracks the GPS position while tracking is enabled by the configuration.
 */
interface GpsTracker {
    interface Listener {
        fun onGpsLocationReceived(location: Location)
    }
}
