/*
 * Forwards a session's live direction update to path update listeners;
 * onPathSessionCalculatedLiveDirection creates one for each update, and other listener types are
 * skipped.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PathUpdatesEventsListener
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.session.PathSession

internal class LiveDirectionNotifier(private val session: PathSession, private val liveDirection: LiveDirection) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? PathUpdatesEventsListener)?.onLiveDirectionUpdate(session, liveDirection)
    }
}
