/*
 * Retry action used after a missing-site failure. Invoking it calls focusOnCoordinate again with
 * exactly the arguments captured at construction, including the original completion callback.
 */
package com.brabevel.core.map.views

class FocusOnCoordinateNoSiteRetry(
    private val fragment: PTRMapWidgetFragment,
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val animationType: PTRMapAnimationType,
    private val callback: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.focusOnCoordinate(
            first,
            second,
            third,
            latitude,
            longitude,
            animationType,
            callback,
        )
    }
}
