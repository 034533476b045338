package com.brabevel.core.analytics

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.analytics.model.PTRPoiInteractionEventAction
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.Poi

/**
 * Collects events for Analytics
 */
interface AnalyticsManager {

    /**
     * Records an [PTRPoiInteractionEventAction] on the given [Poi]
     *
     * @param poi to make action on
     * @param action that was performed to the [Poi]
     * @param origin of user wanted to perform [action]
     */
    fun addPoiInteractionEvent(poi: Poi, action: PTRPoiInteractionEventAction, origin: PTRPoiEventOrigin)

    /**
     * Records a display map event for the given [site]
     *
     * @param site to get data from
     */
    fun addDisplayMapEvent(site: Site)

    /**
     * Records a display map event for the given [building]
     *
     * @param building to get data from
     */
    fun addDisplayMapEvent(building: Building)

    /**
     * Records a display map event for the given [level]
     *
     * @param level to get data from
     */
    fun addDisplayMapEvent(level: Level)

    /**
     * Records a display map event for the given [poi]
     *
     * @param poi to get data from
     */
    fun addDisplayMapEvent(poi: Poi)

    /**
     * Records a map interaction event
     *
     * @param sid internal identifier of the site
     * @param bid internal identifier of the building
     * @param level index of the level
     */
    fun addMapInteractionEvent(sid: Int? = null, bid: Int? = null, level: Int? = null)

    /**
     * Records sdk use event
     */
    fun addSDKUseEvent()
}
