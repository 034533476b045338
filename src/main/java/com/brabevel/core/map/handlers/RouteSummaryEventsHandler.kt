/*
 * Handles route summary actions for a weakly held map widget fragment. NAVIGATE starts a path
 * session to the summary's POI through the Pointr singleton and gives it to the map fragment.
 * DISMISS posts to the fragment's executor, re-shows any stored POI details model through the
 * fragment's listeners and collapses the summary.
 */
package com.brabevel.core.map.handlers

import com.brabevel.core.management.Pointr
import com.brabevel.core.map.models.RouteSummaryViewAction
import com.brabevel.core.map.models.events_listeners.RouteSummaryEventsListener
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.route.RouteSummaryView
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.PoiContainer
import java.lang.ref.WeakReference

class RouteSummaryEventsHandler(mapWidgetFragment: PTRMapWidgetFragment): RouteSummaryEventsListener {
    private val fragmentRef = WeakReference<PTRMapWidgetFragment>(mapWidgetFragment)

    override fun onRouteSummaryViewAction(routeSummaryViewAction: RouteSummaryViewAction, routeSummaryView: RouteSummaryView) {
        when (routeSummaryViewAction) {
            RouteSummaryViewAction.NAVIGATE -> {
                // Without a POI there is no destination, so the action stops here.
                val poi = routeSummaryView.routeSummaryModel.poi ?: return
                // A null anywhere in this chain (no Pointr instance, no path manager or no
                // session) means no session is set on the map.
                Pointr.getPointr()?.pathManager?.startPathSession(destination = PoiContainer(poi))?.let {
                    this.fragmentRef.get()?.mapFragment?.setCurrentPathSession(it)
                }
            }
            RouteSummaryViewAction.DISMISS -> {
                this.fragmentRef.get()?.let { it.executor.runOnUiThread {
                    dismissRouteSummary(it, routeSummaryView)
                }
                }
            }
            else -> {}
        }
    }

    companion object {
        private fun dismissRouteSummary(fragment: PTRMapWidgetFragment, routeSummaryView: RouteSummaryView) {
                // With no binding, nothing is collapsed either; the method only logs and stops.
                val binding = fragment.mapWidgetBinding ?: run {
                    Plog.e("ViewBinding is null")
                    return
                }
                binding.poiDetailsView.poiDetailsModel?.let {
                    // The lambda acts only on a listener that is a PoiDetailsEventsHandler,
                    // bringing the details sheet back with the model it still holds.
                    fragment.advertise {l ->
                        (l as? PoiDetailsEventsHandler)?.setModelAndShow(
                            poiDetailsView = binding.poiDetailsView,
                            poiDetailsModel = it,
                        isFromNavigation = true)
                    }
                }
                // Collapsed whether or not a details model was present.
                routeSummaryView.collapse()
        }
    }
}
