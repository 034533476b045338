package com.brabevel.core.map.views

import com.brabevel.core.pathfinding.session.PathSession

/** Retry action for path-session failures, shows the same session again. */
internal class PathFindingRetryAction(
    private val fragment: PTRMapWidgetFragment,
    private val session: PathSession,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : () -> Unit {

    /**
     * Retries with the captured session itself, not with its site and POI.
     */
    override fun invoke() {
        fragment.showPathFinding(session, animationType, callback)
    }
}
