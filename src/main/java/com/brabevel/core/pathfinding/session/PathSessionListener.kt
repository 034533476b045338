package com.brabevel.core.pathfinding.session

import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.util.JniAccess

/**
 * Dedicated callbacks regarding the updates about the state of the
 * {@link PathSession} objects.
 */
interface PathSessionListener {
    /**
     * Triggered when a path is calculated successfully
     *
     * @param pathSession The path session that changed state
     * @param calculatedPath  calculatedPath calculated route
     */
    @JniAccess(method = ["onPathSessionCalculatedPath"], source = ["PathSessionListenerWrapper"])
    fun onPathSessionCalculatedPath(pathSession: PathSession, calculatedPath: Path) {}

    /**
     * Triggered when a state is updated
     * @param pathSession The path session that changed state
     * @param sessionState  sessionState the state path session got updated with
     */
    @JniAccess(method = ["onPathSessionUpdatedState"], source = ["PathSessionListenerWrapper"])
    fun onPathSessionUpdatedState(pathSession: PathSession, sessionState: PathSessionState) {}

    /**
     * Triggered when live direction is calculated successfully
     * @param pathSession The path session that changed state
     * @param liveDirection  liveDirection  the LiveDirection for the path session
     */
    @JniAccess(method = ["onPathSessionCalculatedLiveDirection"], source = ["PathSessionListenerWrapper"])
    fun onPathSessionCalculatedLiveDirection(pathSession: PathSession, liveDirection: LiveDirection) {}
}
