/*
 * Used when a site resolved but its level did not. It reports PTRError.NoLevel with the reason to
 * one listener and attaches a FocusOnCoordinateSiteRetry that reruns focusOnCoordinate with the
 * same arguments.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError

class SiteLevelFailureListener(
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
        // This uses the same error code as FocusOnCoordinateLevelFailureListener; only the retry
        // class differs, and both retries call focusOnCoordinate identically.
        fragment.advertiseFailureToListener(
            PTRError.NoLevel,
            FocusOnCoordinateSiteRetry(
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
