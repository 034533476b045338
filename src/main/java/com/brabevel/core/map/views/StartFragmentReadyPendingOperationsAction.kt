/*
 * Reports that the map has loaded. When the fragment's mapWidget is a PTRMapWidgetFragment, this
 * waits until the widget runs its pending operations, then makes the map view focusable and
 * clickable before reporting.
 */
package com.brabevel.core.map.views

import com.brabevel.core.util.internal.orElse

internal class StartFragmentReadyPendingOperationsAction(private val fragment: PTRMapFragment) : () -> Unit {
    override fun invoke() {
        (fragment.mapWidget?.get() as? PTRMapWidgetFragment)?.let { mapWidget ->
            mapWidget.mapDidEndLoadingTaskHandler.runPendingOperations {
                mapWidget.mapFragment?.mapView?.isFocusable = true
                mapWidget.mapFragment?.mapView?.isClickable = true
                fragment.mapEventsWorker?.notifyMapLoaded()
            }
        }.orElse {
            // Fallback given to orElse for when the let above yields null, so the map still
            // reports that it has loaded.
            fragment.mapEventsWorker?.notifyMapLoaded()
        }
    }
}
