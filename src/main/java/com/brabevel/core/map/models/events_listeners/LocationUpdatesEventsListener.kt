package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener
import com.brabevel.core.positioning.model.CalculatedLocation

/**
 * Every method defaults to a no-op, so implementers override only the updates they need.
 */
interface LocationUpdatesEventsListener : PTRListener {

    /**
     * Called when a new user location is detected, after map is loaded
     *
     * @param userLocation Calculated Location of the user
     */
    fun handleLocationUpdate(userLocation: CalculatedLocation): Unit = Unit

    /**
     * Called when the displayed level is changed
     */
    fun handleMapLevelChange(): Unit = Unit

    /**
     * No arguments: the new tracking mode is not passed in.
     */
    fun handleMapTrackingModeChange(): Unit = Unit
}
