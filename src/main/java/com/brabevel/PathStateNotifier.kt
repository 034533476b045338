/*
 * Forwards a session state change to path update listeners; onPathSessionUpdatedState advertises
 * one for each change, including Arrived and Aborted.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PathUpdatesEventsListener
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.pathfinding.session.PathSessionState

internal class PathStateNotifier(private val session: PathSession, private val state: PathSessionState) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? PathUpdatesEventsListener)?.onPathSession(session, state)
    }
}
