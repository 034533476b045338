/*
 * Forwards an AR button click to a listener only if it is an ArEventsListener, passing the map
 * fragment, the AR button view and whether the AR worker reports ready.
 */
package com.brabevel.core.map.views

import com.brabevel.MapWidgetBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.ArEventsListener

internal class ArButtonClickAction(
    private val mapFragment: PTRMapFragment,
    private val mapWidgetBinding: MapWidgetBinding
) : (PTRListener) -> Unit {
    override fun invoke(target: PTRListener) {
        val listener = target as? ArEventsListener ?: return
        listener.onArButtonClicked(
            mapFragment,
            mapWidgetBinding.arButton,
            mapFragment.arWorker?.ready == true
        )
    }
}
