/*
 * Starts navigation on the UI thread: it stores the path session as the map fragment's current
 * one, clears POI detail loading in listeners and hides the POI details view.
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.session.PathSession

internal class StartNavigationAction(
    private val fragment: PTRMapWidgetFragment,
    private val pathSession: PathSession
) : () -> Unit {

    override fun invoke() {
        fragment.executor.runOnUiThread {
            startNavigationOnUi(fragment, pathSession)
        }
    }

    companion object {
        private fun startNavigationOnUi(fragment: PTRMapWidgetFragment, pathSession: PathSession) {
            val mapWidgetBinding = fragment.mapWidgetBinding
            // Without a binding there are no views to update, so it logs and returns before the
            // session is stored.
            if (mapWidgetBinding == null) {
                Plog.e("ViewBinding is null")
                return
            }
            fragment.mapFragment?.currentPathSession = pathSession
            fragment.advertise(LoadingResetCallback(mapWidgetBinding))
            mapWidgetBinding.poiDetailsView.hide()
        }
    }
}
