package com.brabevel.core.map.models.events_listeners

import android.widget.TextView
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.views.PTRMapWidgetFragment

/**
 * Events sent to an Exit button Events Listener:
 * - Exit button clicked
 *
 */
interface ExitButtonEventsListener : PTRListener {
    /**
     * Exit button clicked
     *
     * @param mapWidget the map widget
     * @param exitButton the exit button clicked
     */
    fun onExitClicked(mapWidget: PTRMapWidgetFragment, exitButton: TextView): Unit = Unit
}
