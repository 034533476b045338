/*
 * Maps a device location to care regions by testing it against fixed latitude/longitude boxes and
 * reports the outcome through a LocationAwarenessInterface. requestCareRegion checks location
 * permission, then on the main dispatcher gets either a last known or a fresh location from the
 * fused location client, depending on the stored preference. It passes that location to
 * detectRegion, which emits one event per matching box, or a single NO_REGION or LOCATION_UNKNOWN
 * event. The two suspend helpers wrap the client's callback tasks so they can be used as plain
 * sequential calls.
 */
package org.kp.mcoe.kplocationawareness.careregion

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mcoe.kplocationawareness.LocationAwarenessInterface
import org.kp.mcoe.kplocationawareness.model.CareRegionEventData
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CareRegionHelper(val context: Context) {

    /**
     * Bounding boxes of the care regions.
     */
    val regions: Map<AwarenessManager.CareRegion, LatLngBounds> = mapOf(
        AwarenessManager.CareRegion.MRN to LatLngBounds(
            LatLng(37.240001, -124.39), LatLng(42.0, -117.52)
        ),
        AwarenessManager.CareRegion.SCA to LatLngBounds(
            LatLng(32.0, -122.44), LatLng(37.24, -114.050728)
        ),
        AwarenessManager.CareRegion.COL to LatLngBounds(
            LatLng(36.97999, -110.0), LatLng(41.0, -102.0)
        ),
        AwarenessManager.CareRegion.GGA to LatLngBounds(
            LatLng(30.34, -86.7), LatLng(35.0, -80.8)
        ),
        AwarenessManager.CareRegion.HAW to LatLngBounds(
            LatLng(18.0, -161.0), LatLng(23.0, -154.0)
        ),
        AwarenessManager.CareRegion.MID to LatLngBounds(
            LatLng(36.5, -84.0), LatLng(42.0, -71.5)
        ),
        AwarenessManager.CareRegion.KNW to LatLngBounds(
            LatLng(42.0, -124.6293542), LatLng(45.9335111, -116.9692563)
        ),
        AwarenessManager.CareRegion.WAS to LatLngBounds(
            LatLng(45.9640094, -125.0441329), LatLng(49.0244217, -117.0347533)
        )
    )

    companion object {
        protected const val TAG = "CareRegionHelper"
    }


    /**
     * Kept between calls: a null preference passed to requestCareRegion leaves the previous value
     * in place.
     */
    var locationPref: AwarenessManager.LocationUpdatePreference =
        AwarenessManager.LocationUpdatePreference.FAST
    /**
     * Held as a nullable var, so it can be replaced; while it is null, the location calls below
     * are skipped.
     */
    var fusedLocationClient: FusedLocationProviderClient? =

        LocationServices.getFusedLocationProviderClient(context)


    /**
     * Geofence all the care regions to determine where the location is relative the territory.
     * Every matching region is reported; NO_REGION is reported when none matches and
     * LOCATION_UNKNOWN when the location is null.
     *
     * @param location
     * @param lai
     */
    @VisibleForTesting
    fun detectRegion(
        location: Location?,
        lai: LocationAwarenessInterface?
    ) {
        // A null location yields exactly one LOCATION_UNKNOWN event with no location attached.
        if (location != null) {
            val latLng = LatLng(location.latitude, location.longitude)
            var anyRegionDetected = false
            // Every box is tested rather than stopping at the first match, so the listener gets
            // one event per containing region. For example, latitude 34.05, longitude -118.24 is
            // only inside SCA and produces one SCA event.
            regions.forEach {
                if (it.value.contains(latLng)) {
                    lai?.careRegionDetected(
                        CareRegionEventData(
                            Date(),
                            location,
                            it.key
                        )
                    )
                    anyRegionDetected = true
                }
            }
            // NO_REGION is sent only when the loop found no box, so it never follows a region
            // event.
            if(!anyRegionDetected){
                lai?.careRegionDetected(
                    CareRegionEventData(
                        Date(),
                        location,
                        AwarenessManager.CareRegion.NO_REGION
                    )
                )
            }
        } else {
            lai?.careRegionDetected(
                CareRegionEventData(
                    Date(),
                    null,
                    AwarenessManager.CareRegion.LOCATION_UNKNOWN
                )
            )
        }
    }

    /**
     * Suspends until the high-accuracy request completes and resumes with the result, or with null
     * if the task was not successful. No cancellation token is passed.
     */
    @SuppressLint("MissingPermission")
    @VisibleForTesting
    suspend fun freshLocation(): Location? = suspendCoroutine { cont ->
        fusedLocationClient?.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            ?.addOnCompleteListener { cont.resume(if (it.isSuccessful) it.result else null) }
    }

    /**
     * Resumes with the client's cached location; a successful task can still carry null when no
     * location is cached, which lets callers fall back.
     */
    @SuppressLint("MissingPermission")
    @VisibleForTesting
    suspend fun lastKnownLocation(): Location? = suspendCoroutine { cont ->
        fusedLocationClient
            ?.lastLocation
            ?.addOnCompleteListener { cont.resume(if (it.isSuccessful) it.result else null) }
    }


    /**
     * Requests the current care region. With FAST the last known location is used first and a
     * fresh location only when none is known; otherwise a fresh location is requested first and
     * the last known location is the fallback.
     */
    fun requestCareRegion(
        lai: LocationAwarenessInterface?,
        locationUpdatePreference: AwarenessManager.LocationUpdatePreference? = AwarenessManager.LocationUpdatePreference.FAST
    ) {
        if (locationUpdatePreference != null) {
            locationPref = locationUpdatePreference
        }
        // Access is refused only when both fine and coarse permission are missing; either one is
        // enough to proceed.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The error comes first, then a LOCATION_UNKNOWN event, so the listener still receives
            // a region result when permission is refused.
            lai?.errorListener(AwarenessManager.LocationAwarenessError.LOCATION_ERROR_PERMISSION_DENIED)
            lai?.careRegionDetected(
                CareRegionEventData(
                    Date(),
                    null,
                    AwarenessManager.CareRegion.LOCATION_UNKNOWN
                )
            )
        } else {
            // Runs on the main dispatcher, so detectRegion and the listener callbacks run on the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // Any preference other than FAST takes this fresh-first path.
                if (locationPref != AwarenessManager.LocationUpdatePreference.FAST) {
                    val loc = freshLocation() ?: lastKnownLocation()
                    detectRegion(loc, lai)
                } else {
                    // The fresh request is awaited only when no location is cached; otherwise the
                    // cached location is used right away.
                    val loc = lastKnownLocation() ?: freshLocation()
                    // Also requests a fresh location in the background; its result is not used.
                    async { freshLocation() }
                    detectRegion(loc, lai)
                }
            }
        }
    }
}
