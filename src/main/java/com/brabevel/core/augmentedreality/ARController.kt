/*
 * Declares augmented reality wayfinding: a support flag, and listeners that are told separately of
 * path session state, controller state, path and readiness changes.
 */
package com.brabevel.core.augmentedreality

import com.brabevel.core.augmentedreality.model.ARPath
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.pathfinding.session.PathSessionState

/**
 * Augmented reality wayfinding: whether the device supports it and its state.
 */
interface ARController : Advertiser<ARController.Listener> {
    val isARSupported: Boolean

    interface Listener : PTRListener {
        fun onARControllerUpdatedPathSessionState(state: PathSessionState)
        fun onARControllerChangedState(state: ARControllerState)
        fun onARControllerUpdatedPath(path: ARPath)
        fun onARControllerChangedReadyState(isReady: Boolean)
    }
}
