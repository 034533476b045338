/*
 * Retry action that, when invoked, asks the fragment again to show POI details for the stored
 * identifier pair, animation type and optional result callback.
 */
package com.brabevel.core.map.views

class NoPoiRetryAction(private val fragment: PTRMapWidgetFragment,
                       private val firstIdentifier: String,
                       private val function: ((String) -> Unit)?,
                       private val secondIdentifier: String,
                       private val type: PTRMapAnimationType,
) : () -> Unit {
    override operator fun invoke() {
        fragment.showPoiDetails(firstIdentifier, secondIdentifier, type, function)
    }
}
