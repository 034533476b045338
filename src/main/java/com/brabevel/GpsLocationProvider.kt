/*
 * Requests fused location updates delivered as broadcasts to GpsBroadcastReceiver, and forwards
 * each received location to PTRGpsLocationProviderClient listeners through advertise.
 * startLocationUpdates registers this object with the receiver and hands a PendingIntent to the
 * fused client. stopLocationUpdates unregisters it and removes updates using an equivalent
 * PendingIntent. Updates only start when the while-in-use location permission is granted.
 */
package com.brabevel

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.brabevel.core.management.PermissionManager
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.internal.gps.PTRGpsLocationProviderClient
import com.brabevel.core.receiver.GpsBroadcastReceiver
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise

class GpsLocationProvider(
    private val context: Context,
    private val permissionManager: PermissionManager
): PTRAdvertiserImpl<PTRGpsLocationProviderClient.Listener>(), GpsBroadcastReceiver.Listener {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    fun startLocationUpdates(params: LocationRequestParams) {
        // Without while-in-use permission it only logs and returns, so neither a listener
        // registration nor a location request is made.
        if (!permissionManager.hasLocationPermissionWhileInUse) {
            Plog.e("Location permission is not persent. Won't start to listen to gps updates!")
            return
        }

        val locationRequest = LocationRequest.create().apply {
            // gpsPriority maps by range: 1-2 is high accuracy, 3-4 balanced, 5-7 low power, and
            // anything else, including 0 or negative values, no power. For example, 4 gives
            // balanced.
            priority = when(params.gpsPriority) {
                in 1..2 -> LocationRequest.PRIORITY_HIGH_ACCURACY
                in 3..4 -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                in 5..7 -> LocationRequest.PRIORITY_LOW_POWER
                else -> LocationRequest.PRIORITY_NO_POWER
            }
            // Float seconds are multiplied to milliseconds before truncation, so 1.5 becomes 1500
            // and 0.0004 becomes 0.
            interval = (params.updateIntervalInSeconds * 1000).toLong()
            fastestInterval = (params.fastestUpdateIntervalInSeconds * 1000).toLong()
        }

        // Registered before the request so the first broadcast can be forwarded.
        GpsBroadcastReceiver.addGpsListener(this)

        // The action string and request code 0 must match those in stopLocationUpdates, because
        // removal relies on building an equivalent PendingIntent.
        val intent = Intent(context, GpsBroadcastReceiver::class.java)
            .setAction("com.brabevel.core.receiver.GpsBroadcastReceiver.action.PROCESS_UPDATES")

        // Android 12+ requires an explicit mutability flag
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            pendingIntent
        )
    }

    fun stopLocationUpdates() {
        GpsBroadcastReceiver.removeGpsListener(this)

        val intent = Intent(context, GpsBroadcastReceiver::class.java)
            .setAction("com.brabevel.core.receiver.GpsBroadcastReceiver.action.PROCESS_UPDATES")

        // Android 12+ requires an explicit mutability flag
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        fusedLocationClient.removeLocationUpdates(
            pendingIntent
        )
    }

    override fun onGpsLocationsReceived(listOfGpsLocations: List<Location>) {
        // Each location in the batch becomes its own GpsLocationReceivedAction, advertised in list
        // order.
        listOfGpsLocations.forEach {
            advertise(GpsLocationReceivedAction(it))
        }
    }
}
