package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.RouteSummaryViewAction
import com.brabevel.core.map.views.route.RouteSummaryView

/**
 * Events sent to a Route Summary Events Listener:
 * - Route summary view action
 *
 */
interface RouteSummaryEventsListener : PTRListener {
    /**
     * RouteSummaryViewAction action
     */
    fun onRouteSummaryViewAction(routeSummaryViewAction: RouteSummaryViewAction, routeSummaryView: RouteSummaryView) = Unit

}
