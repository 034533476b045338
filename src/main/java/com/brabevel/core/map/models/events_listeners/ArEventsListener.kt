package com.brabevel.core.map.models.events_listeners

import android.widget.ImageButton
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.views.PTRMapFragment

/**
 * Events sent to an AR Events Listener:
 * - AR button clicked
 *
 */
interface ArEventsListener : PTRListener {
    /**
     * AR button clicked
     *
     * @param mapFragment the map
     * @param arButton the AR button clicked
     * @param isActive whether the AR tracking got activated
     */
    fun onArButtonClicked(mapFragment: PTRMapFragment, arButton: ImageButton, isActive: Boolean): Unit = Unit
}
