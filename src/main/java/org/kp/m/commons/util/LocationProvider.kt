/*
 * Location operations the app codes against; FusedLocationTracker implements them and reports
 * results through LocationCallback2.
 */
package org.kp.m.commons.util

import android.location.Location
import com.google.android.gms.location.LocationRequest

interface LocationProvider {
    fun getLastKnownLocation(listener: LocationCallback2)
    fun isMoreRecentLocationRequired(location: Location, desiredLocationAgeInMillis: Int): Boolean
    fun canUseLocation(): Boolean
    fun shouldShowLocationPermissions(): Boolean
    fun hasForegroundLocationPermission(): Boolean
    fun isLocationServicesDisabled(): Boolean
    fun running11OrLater(): Boolean
    /**
     * The defaults request updates about every 10 s, no faster than every 2 s, at high accuracy.
     */
    fun startTrackingLocation(listener: LocationCallback2, interval: Long = 10000L, fastestInterval: Long = 2000L, priority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY)
    fun stopTrackingLocation()

}
