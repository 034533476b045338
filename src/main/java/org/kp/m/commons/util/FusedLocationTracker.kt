/*
 * Wraps the Play Services fused location client behind LocationProvider, and instances are
 * obtained only through create. Both location entry points first check foreground permission and
 * then whether device location is on, and report either failure to the LocationCallback2 listener
 * before touching the client. Tracking keeps one callback at a time: isTracking blocks a second
 * registration, and stopTrackingLocation removes the stored callback only while tracking.
 * shouldShowLocationPermissions needs the given context to be an Activity.
 */
package org.kp.m.commons.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.mobile.core.PermissionUtils

class FusedLocationTracker private constructor(private val context: Context, private val logger: KaiserDeviceLog) : LocationProvider {
    private val fusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
    private var isTracking = false
    private lateinit var locationCallback: LocationCallback

    companion object {
        private const val SUBSYSTEM = "Commons:LocationProvider"

        @JvmStatic
        fun create(context: Context, logger: KaiserDeviceLog): LocationProvider {
            return FusedLocationTracker(context, logger)
        }
    }

    /**
     * True only when location services are on and foreground permission is granted.
     */
    override fun canUseLocation() = !isLocationServicesDisabled() && hasForegroundLocationPermission()

    override fun getLastKnownLocation(listener: LocationCallback2) {
        when {
            !hasForegroundLocationPermission() ->
                listener.onDisabledLocationPermission()
            isLocationServicesDisabled() ->
                listener.onDisabledLocationServices()
            // Returns without any listener call when fine location is not granted, even if the
            // foreground check passed.
            ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED -> {
                return
            }
            else -> {
                // The listener is called asynchronously, on success only, with the location the
                // client last cached.
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    listener.onReceiveLocation(location)
                }
            }
        }
    }

    override fun hasForegroundLocationPermission() = PermissionUtils.hasForegroundLocation(context)

    @SuppressLint("NewApi")
    override fun isLocationServicesDisabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From Android 9 the single system switch decides. Before it, location counts as disabled
        // only when both the GPS and network providers are off.
        return if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.PIE_9)) {
            !locationManager.isLocationEnabled
        } else {
            !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    override fun isMoreRecentLocationRequired(location: Location, desiredLocationAgeInMillis: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: now is 10000 ms, the fix was taken at 4000 ms and the limit is 5000, so the age
        // of 6000 exceeds it and the result is true. An age equal to the limit gives false.
        return currentTime - location.time > desiredLocationAgeInMillis
    }

    /**
     * Strictly greater than Android 10, so this is true on 11 and later.
     */
    override fun running11OrLater() = OsVersionUtils.isGreaterThan(OsVersions.Q_10)

    override fun shouldShowLocationPermissions() = ActivityCompat.shouldShowRequestPermissionRationale(
            context as Activity,
            Manifest.permission.ACCESS_FINE_LOCATION)


    override fun startTrackingLocation(listener: LocationCallback2, interval: Long, fastestInterval: Long, priority: Int) {
        when {
            !hasForegroundLocationPermission() ->
                listener.onDisabledLocationPermission()

            isLocationServicesDisabled() ->
                listener.onDisabledLocationServices()

            // A call while already tracking does nothing, so a second callback is not registered
            // on top of the first.
            isTracking -> return

            else -> {
                isTracking = true
                val locationRequest = createLocationRequest(interval, fastestInterval, priority)
                // Stored in the field so stopTrackingLocation can remove this same instance.
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        listener.onReceiveLocation(result.lastLocation)
                    }

                    // Only loss of availability is reported; a return to availability is not
                    // forwarded.
                    override fun onLocationAvailability(availability: LocationAvailability) {
                        if (!availability.isLocationAvailable) {
                            logger.e(SUBSYSTEM, "locationCallback: Location is not available")
                            listener.onLocationNotAvailable()
                        }
                    }
                }

                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return
                }

                // A null looper makes the client deliver callbacks on the calling thread's looper.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
            }
        }
    }

    override fun stopTrackingLocation() {
        // The guard also keeps the lateinit callback from being read before startTrackingLocation
        // has assigned it.
        if (isTracking) {
            isTracking = false
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    private fun createLocationRequest(interval: Long, fastestInterval: Long, priority: Int): LocationRequest {
        return LocationRequest.create().apply {
            this.interval = interval
            this.fastestInterval = fastestInterval
            this.priority = priority
        }
    }
}
