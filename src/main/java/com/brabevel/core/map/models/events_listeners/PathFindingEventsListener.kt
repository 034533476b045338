package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener

/**
 * Events sent to a Path Finding Events Listener:
 * - path shown
 * - path closed
 *
 */
interface PathFindingEventsListener : PTRListener {
    /**
     * Path shown
     */
    fun pathFindingDidShown(): Unit = Unit

    /**
     * Path closed
     */
    fun pathFindingDidTapClose(): Unit = Unit
}
