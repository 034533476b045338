/*
 * Waits for the first valid position. A calculated location that is null or fails isValid is
 * ignored. The first valid one detaches this listener from the shared Pointr position manager and
 * releases the semaphore, so a thread blocked on acquire can continue. The other callbacks do
 * nothing.
 */
package com.brabevel

import com.brabevel.core.management.Pointr
import com.brabevel.core.management.PositionManager
import com.brabevel.core.management.models.Level
import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.positioning.model.PositioningTypes
import java.util.concurrent.Semaphore

class PositionReadyListener(private val owner: PointrProvider, private val semaphore: Semaphore) : PositionManager.Listener {

    override fun onPositionManagerCalculatedLocation(location: CalculatedLocation?) {
        if (location?.isValid() != true) { return }

        Pointr.getPointr()?.positionManager?.removeListener(this)
        semaphore.release()
    }

    override fun onPositionManagerDetectedPositionLevelChange(level: Level) { }

    override fun onPositionManagerPositionIsFading() { }

    override fun onPositionManagerPositionIsLost() { }

    override fun onPositionManagerPositioningServiceStateChangedTo(state: PositioningTypes.PositioningServiceState?) { }

}
