/*
 * Forwards an exit-button click only to listeners implementing ExitButtonEventsListener, passing
 * the widget fragment and the exit button view, and skips every other listener.
 */
package com.brabevel.core.map.views

import com.brabevel.MapWidgetBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.ExitButtonEventsListener

internal class ExitButtonClickAction(
    private val fragment: PTRMapWidgetFragment,
    private val mapWidgetBinding: MapWidgetBinding
) : (PTRListener) -> Unit {
    override fun invoke(target: PTRListener) {
        val listener = target as? ExitButtonEventsListener ?: return
        listener.onExitClicked(fragment, mapWidgetBinding.exitButton)
    }
}
