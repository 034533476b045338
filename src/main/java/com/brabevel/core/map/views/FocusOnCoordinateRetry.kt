/*
 * Retry action handed out with a level failure. Invoking it reruns focusOnCoordinate with the same
 * captured identifiers, coordinate, animation type and caller callback, restarting the whole focus
 * sequence.
 */
package com.brabevel.core.map.views

class FocusOnCoordinateRetry(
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
