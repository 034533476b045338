/*
 * Announces a new path session to listeners in the Init state; replaceSession advertises it before
 * registering for the session's callbacks.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PathUpdatesEventsListener
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.pathfinding.session.PathSessionState

internal class PathSessionInitNotifier(private val session: PathSession) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? PathUpdatesEventsListener)?.onPathSession(session, PathSessionState.Init)
    }
}
