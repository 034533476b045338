/*
 * Delivers a level failure to one listener as PTRError.NoLevel with the original reason. It also
 * attaches a FocusOnCoordinateRetry built from the same focus arguments, so a retry repeats
 * focusOnCoordinate from the start.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError

class FocusOnCoordinateLevelFailureListener(
    private val fragment: PTRMapWidgetFragment,
    private val reason: String,
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val animationType: PTRMapAnimationType,
    private val callback: (String?) -> Unit
) : (PTRListener) -> Unit {
    override fun invoke(ptrListener: PTRListener) {
        // The first, second and third values pass untouched into the retry.
        fragment.advertiseFailureToListener(
            PTRError.NoLevel,
            FocusOnCoordinateRetry(
                fragment,
                first,
                second,
                third,
                latitude,
                longitude,
                animationType,
                callback
            ),
            ptrListener,
            reason
        )
    }
}
