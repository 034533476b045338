package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.views.tracking_mode.PTRMapTrackingModeButton

/**
 * Implementers also act as PTRMapTrackingModeButton.Listener, so one object can serve both roles.
 * The handlers declared here all default to no-ops. handleUserLocationDetected is the only one
 * that receives state (isUserAtDestination).
 */
interface TrackingModeEventsListener : PTRMapTrackingModeButton.Listener, PTRListener {
    /**
     * User location not detected, either unable to find GPS or could not find a beacon.
     */
    fun handleUserLocationLost(): Unit = Unit

    /**
     * GPS or user beacon has been emitted, meaning that a user either started pathfinding or has
     * GPS programmatically enabled, thus allowing the tracking modes to be adjusted.
     */
    fun handleUserLocationDetected(isUserAtDestination: Boolean): Unit = Unit

    /**
     * Map scrolled, disabling tracking mode.
     */
    fun handleMapScroll(): Unit = Unit

    /**
     * Map has been rotated.
     */
    fun handleMapRotation(): Unit = Unit

    /**
     * Level of the map has changed.
     */
    fun handleLevelChange(): Unit = Unit

    /**
     * Start Pathfinding.
     */
    fun handlePathFindingStarted(): Unit = Unit

    /**
     * Stopt Pathfinding.
     */
    fun handlePathFindingStopped(): Unit = Unit

    /**
     * Highlighted POI.
     */
    fun handlePoiHighlighted(): Unit = Unit
}
