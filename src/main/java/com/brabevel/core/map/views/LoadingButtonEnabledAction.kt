/*
 * Sets the POI details bottom button for listeners handling POI detail events. The flag is
 * inverted, so loading true disables the button and loading false enables it.
 */
package com.brabevel.core.map.views

import com.brabevel.MapWidgetBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener

internal class LoadingButtonEnabledAction(
    private val mapWidgetBinding: MapWidgetBinding,
    private val loading: Boolean
) : (PTRListener) -> Unit {
    override fun invoke(target: PTRListener) {
        val listener = target as? PoiDetailEventsListener ?: return
        listener.setBottomButtonEnabled(mapWidgetBinding.poiDetailsView, !loading)
    }
}
