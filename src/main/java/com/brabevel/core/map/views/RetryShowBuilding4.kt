/*
 * Retry action that repeats the coordinate-based showBuilding request with the same position,
 * animation and completion callback.
 */
package com.brabevel.core.map.views

internal class RetryShowBuilding4(
    private val mapX: Int,
    private val mapY: Int,
    private val animationType: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.showBuilding(mapX, mapY, animationType, onComplete)
    }
}
