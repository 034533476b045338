/*
 * Builds a label giving the straight-line distance in miles from a device location to an address.
 * It returns an empty string when any coordinate is missing or the distance calculation throws.
 */
package org.kp.m.finddoctor.util

import android.location.Location
import java.math.RoundingMode
import java.text.DecimalFormat
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address
import org.kp.mdk.log.KaiserDeviceLog

fun getDistanceText(
    location: Location?,
    addressObj: Address?,
    kaiserDeviceLog: KaiserDeviceLog
): String {
    // Both coordinates must be present, because a missing one would leave the destination at a
    // default value and produce a wrong distance.
    if (addressObj?.long == null || addressObj.lat == null) return ""
    val tempLocation = Location("Destination Location")
    addressObj.lat?.let { tempLocation.latitude = it.toDouble() }
    addressObj.long?.let { tempLocation.longitude = it.toDouble() }
    // With a null device location, the block is skipped and the function returns "".
    location?.let {
        try {
            val results = FloatArray(3)
            Location.distanceBetween(
                it.latitude, it.longitude,
                tempLocation.latitude, tempLocation.longitude, results
            )
            // metres to miles
            val distanceInMiles = results[0] * 0.000621371
            val df = DecimalFormat("#.#")
            // Rounding is always upward to one decimal, so 1609 m gives 0.9998 mi, which rounds to
            // 1.0 and prints as "1" because "#.#" drops a trailing zero.
            df.roundingMode = RoundingMode.CEILING
            return "(Approximately ${df.format(distanceInMiles)} mi away)"
        } catch (e: IllegalArgumentException) {
            // A failed calculation is only logged, and control falls through to the empty-string
            // return.
            kaiserDeviceLog.w("Location Calculation", "Could not calculate distance!! Error: " + e.message)
        }
    }
    return ""
}
