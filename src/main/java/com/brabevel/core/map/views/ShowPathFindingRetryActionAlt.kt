/*
 * Retry action that repeats a path-finding request by calling the fragment's showPathFinding again
 * with the same index, destination, animation type and callback.
 */
package com.brabevel.core.map.views

internal class ShowPathFindingRetryActionAlt(
    private val fragment: PTRMapWidgetFragment,
    private val destination: String,
    private val callback: (String?) -> Unit,
    private val index: Int,
    private val type: PTRMapAnimationType
) : () -> Unit {
    override operator fun invoke() {
        fragment.showPathFinding(index, destination, type, callback)
    }
}
