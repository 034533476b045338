package com.brabevel.core.map.handlers

import android.widget.TextView
import com.brabevel.core.map.models.events_listeners.ExitButtonEventsListener
import com.brabevel.core.map.views.PTRMapWidgetFragment

/**
 * Handles exit button click events by removing the map widget fragment from its fragment manager.
 */
class ExitButtonEventsHandler : ExitButtonEventsListener
{
    override fun onExitClicked(mapWidget: PTRMapWidgetFragment, exitButton: TextView)
    {
        // If the widget has no fragment manager, the safe calls turn this click into a no-op.
        mapWidget.fragmentManager?.beginTransaction()?.remove(mapWidget)?.commit()
    }
}
