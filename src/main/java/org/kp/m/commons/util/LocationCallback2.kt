package org.kp.m.commons.util

import android.location.Location

/**
 * Told the outcome of a location request: a location (null when the device has no fix yet), or
 * why none can be had.
 */
abstract class LocationCallback2 {
    abstract fun onReceiveLocation(location: Location?)

    abstract fun onDisabledLocationPermission()

    abstract fun onDisabledLocationServices()

    abstract fun onLocationNotAvailable()
}
