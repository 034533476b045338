/*
 * Action handed to advertise that delivers one stored location to a listener's
 * onGpsLocationReceived.
 */
package com.brabevel

import android.location.Location

import com.brabevel.core.positioning.internal.gps.PTRGpsLocationProviderClient

internal class GpsLocationReceivedAction(
    private val location: Location
) : (PTRGpsLocationProviderClient.Listener) -> Unit {

    override fun invoke(listener: PTRGpsLocationProviderClient.Listener) {
        listener.onGpsLocationReceived(location)
    }
}
