/*
 * Completion handler for showing a level during a coordinate focus. A non-null message means the
 * level could not be shown, so it logs the reason, hands a FocusOnCoordinateLevelFailureListener
 * carrying a retry to fragment.advertise, and reports the raw message to the caller on the
 * executor. A null message means success, so it zooms to the stored latitude and longitude and
 * hands the caller's callback to the zoom call.
 */
package com.brabevel.core.map.views

import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.nativecore.wrappers.Plog

class FocusOnCoordinateLevelCallback(
    private val fragment: PTRMapWidgetFragment,
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val animationType: PTRMapAnimationType,
    private val callback: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message != null) {
            Plog.e("Could not show level, will not be able to focus on coordinate.")
            Plog.e("Reason: $message")

            fragment.advertise(
                FocusOnCoordinateLevelFailureListener(
                    fragment,
                    message,
                    first,
                    second,
                    third,
                    latitude,
                    longitude,
                    animationType,
                    callback
                )
            )
            fragment.executorService.submit { invokeCallback(callback, message) }
        } else {
            // If mapFragment is null, nothing runs and the callback is never called.
            fragment.mapFragment?.zoomToLocation(
                GeoPoint(latitude, longitude),
                callback
            )
        }
    }

    private fun invokeCallback(callback: (String?) -> Unit, message: String) {
        callback.invoke(message)
    }
}
