/*
 * Forwards a newly calculated path to path update listeners; onPathSessionCalculatedPath creates
 * one for each path, and other listener types are skipped.
 */
package com.brabevel

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PathUpdatesEventsListener
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession

internal class PathCalculatedNotifier(private val session: PathSession, private val path: Path) : Function1<PTRListener, Unit> {
    override fun invoke(listener: PTRListener) {
        (listener as? PathUpdatesEventsListener)?.onPathSession(session, path)
    }
}
