/*
 * Reports a failed POI click to map widget listeners as a NoPoi error. It attaches a retry action
 * built from the same fragment, POI id, animation flag, focus flag and origin, so a listener can
 * repeat the attempt.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener

internal class PoiClickFailureAction(
    private val fragment: PTRMapWidgetFragment,
    private val poiId: String,
    private val animated: Boolean,
    private val shouldFocus: Boolean,
    private val origin: PTRPoiEventOrigin?
) : (PTRListener) -> Unit {
    override fun invoke(target: PTRListener) {
        val error = PTRError.NoPoi
        // The retry action is attached before the type check, so it is set even when the target is
        // not a MapWidgetEventsListener.
        error.failedAction = PoiClickRetryAction(
            fragment,
            poiId,
            animated,
            shouldFocus,
            origin
        )
        if (target is MapWidgetEventsListener) {
            target.onFailure(error)
        }
    }
}
