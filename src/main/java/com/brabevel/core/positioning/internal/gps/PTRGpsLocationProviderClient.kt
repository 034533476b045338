package com.brabevel.core.positioning.internal.gps

import android.location.Location

/**
 * Client of the platform location provider.
 */
interface PTRGpsLocationProviderClient {
    interface Listener {
        fun onGpsLocationReceived(location: Location)
    }
}
