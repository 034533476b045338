package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.pathfinding.session.PathSessionState

/**
 * Events sent to a Path Updates Events Listener:
 * - path created
 * - path state updated
 * - update on directions
 *
 */
interface PathUpdatesEventsListener : PTRListener {
    /**
     * On Live Direction Update
     */
    fun onLiveDirectionUpdate(pathSession: PathSession, liveDirection: LiveDirection) = Unit

    /**
     * On Path Session update
     */
    fun onPathSession(pathSession: PathSession, calculatedPath: Path) = Unit

    /**
     * On Path Session update status
     */
    fun onPathSession(pathSession: PathSession, state: PathSessionState) = Unit
}
