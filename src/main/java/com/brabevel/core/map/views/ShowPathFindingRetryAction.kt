/*
 * Retry action that repeats a path-finding request by calling the fragment's showPathFinding again
 * with the same origin, destination, animation type and callback.
 */
package com.brabevel.core.map.views

internal class ShowPathFindingRetryAction(
    private val fragment: PTRMapWidgetFragment,
    private val origin: String,
    private val callback: (String?) -> Unit,
    private val destination: String,
    private val type: PTRMapAnimationType
) : () -> Unit {
    override operator fun invoke() {
        fragment.showPathFinding(origin, destination, type, callback)
    }
}
