package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.pathfinding.session.PathSession

/** Per-listener dispatcher used by [showPathFinding] when the level for a path session can't be shown. */
internal class LevelFailureListener(
    private val fragment: PTRMapWidgetFragment,
    private val message: String,
    private val session: PathSession,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : (PTRListener) -> Unit {

    /**
     * Always reports PTRError.Generic, whatever the message. The retry shows the same session with
     * the same callback.
     */
    override fun invoke(it: PTRListener) {
        fragment.advertiseFailureToListener(
            PTRError.Generic,
            PathFindingRetryAction(fragment, session, animationType, callback),
            it,
            message
        )
    }
}
