/*
 * Retry action that repeats the showBuilding request by building and site name, reusing the same
 * animation and completion callback.
 */
package com.brabevel.core.map.views

internal class RetryShowBuilding6(
    private val fragment: PTRMapWidgetFragment,
    private val buildingName: String,
    private val onComplete: (String?) -> Unit,
    private val siteName: String,
    private val animationType: PTRMapAnimationType
) : () -> Unit {
    override fun invoke() {
        fragment.showBuilding(buildingName, siteName, animationType, onComplete)
    }
}
