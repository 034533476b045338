/*
 * Receives AR controller callbacks for a map widget and reacts only to ready-state changes. It
 * stores the new flag and hands an UpdateArButtonAction, built from the widget, the flag and this
 * listener, to the widget's mapDidEndLoadingTaskHandler.
 */
package com.brabevel

import com.brabevel.core.augmentedreality.ARController
import com.brabevel.core.augmentedreality.ARControllerState
import com.brabevel.core.augmentedreality.model.ARPath
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.pathfinding.session.PathSessionState
import java.lang.ref.WeakReference

class ARControllerListener(mapWidget: PTRMapWidgetFragment) : ARController.Listener {

    var ready = false
        private set
    /**
     * Held weakly so the listener does not keep the widget alive; once the widget is collected,
     * ready still updates but no action is handed on.
     */
    private val mapWidgetRef = WeakReference(mapWidget)

    fun getMapWidget() = mapWidgetRef

    override fun onARControllerUpdatedPathSessionState(state: PathSessionState) {}
    override fun onARControllerChangedState(state: ARControllerState) {}
    override fun onARControllerUpdatedPath(path: ARPath) {}
    override fun onARControllerChangedReadyState(isReady: Boolean) {
        ready = isReady
        mapWidgetRef.get()?.let {
            it.mapDidEndLoadingTaskHandler.handle(UpdateArButtonAction(it, isReady, this))
        }
    }

}
