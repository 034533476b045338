/*
 * Records analytics events by sending each one through Multiplatform.call, under a string key with
 * a positional argument array. The first argument is always this manager's shared pointer. The
 * native library is loaded when the class is first initialized, before any call can run. Missing
 * site, building or level values are sent as PositioningTypes.INVALID_INTEGER. As a search
 * listener, it also turns a ShowPoiDetail search action into a Selected point-of-interest
 * interaction.
 */
package com.brabevel.core.analytics

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.analytics.model.PTRPoiInteractionEventAction
import com.brabevel.core.map.models.PTRSearchAction
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.events_listeners.SearchEventsListener
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.CppSharedPtr

internal class AnalyticsManagerImpl(private val cppSharedPtr: CppSharedPtr) : AnalyticsManager, SearchEventsListener {

    /**
     * A companion object's init block runs once, when the class is initialized, so the library is
     * loaded before any instance method calls into it.
     */
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    /**
     * This is a site-level event, so the building and level slots are sent as INVALID_INTEGER.
     */
    override fun addDisplayMapEvent(site: Site) {
        addDisplayMapEvent0(
            cppPointer = cppSharedPtr,
            siteInternalIdentifier = site.internalIdentifier,
            buildingInternalIdentifier = PositioningTypes.INVALID_INTEGER,
            levelIndex = PositioningTypes.INVALID_INTEGER,
            poiCppPointer = null
        )
    }

    /**
     * Throws if the building has no site, because of the !! operator.
     */
    override fun addDisplayMapEvent(building: Building) {
        addDisplayMapEvent0(
            cppPointer = cppSharedPtr,
            siteInternalIdentifier = building.site!!.internalIdentifier,
            buildingInternalIdentifier = building.internalIdentifier,
            levelIndex = PositioningTypes.INVALID_INTEGER,
            poiCppPointer = null
        )
    }

    /**
     * Requires the level to have a building and that building to have a site, or it throws.
     */
    override fun addDisplayMapEvent(level: Level) {
        addDisplayMapEvent0(
            cppPointer = cppSharedPtr,
            siteInternalIdentifier = level.building!!.site!!.internalIdentifier,
            buildingInternalIdentifier = level.building!!.internalIdentifier,
            levelIndex = level.index,
            poiCppPointer = null
        )
    }

    /**
     * Only this overload sends a POI pointer. The POI's location must have a site, building and
     * level, or it throws.
     */
    override fun addDisplayMapEvent(poi: Poi) {
        addDisplayMapEvent0(
            cppPointer = cppSharedPtr,
            siteInternalIdentifier = poi.location.site!!.internalIdentifier,
            buildingInternalIdentifier = poi.location.building!!.internalIdentifier,
            levelIndex = poi.location.level!!.index,
            poiCppPointer = poi.cppSharedPtr
        )
    }

    /**
     * Any search action other than ShowPoiDetail is ignored.
     */
    override fun onSearchEventForPoiWithOrigin(action: PTRSearchAction, poiDetailsModel: PoiDetailsModel, origin: PTRPoiEventOrigin) {
        if (action == PTRSearchAction.ShowPoiDetail) {
            addPoiInteractionEvent(poi = poiDetailsModel.poi, action = PTRPoiInteractionEventAction.Selected, origin = origin)
        }
    }

    /**
     * The parameters go positionally into the array, so their order is what the receiver of the
     * key sees.
     */
    private fun addDisplayMapEvent0(
        cppPointer: CppSharedPtr,
        siteInternalIdentifier: Int,
        buildingInternalIdentifier: Int,
        levelIndex: Int,
        poiCppPointer: CppSharedPtr?
    ) {
        com.brabevel.multiplatform.Multiplatform.call("AnalyticsManagerImpl.addDisplayMapEvent0", arrayOf<Any?>(cppPointer, siteInternalIdentifier, buildingInternalIdentifier, levelIndex, poiCppPointer))
    }
    private fun addMapInteractionEvent0(
        cppPointer: CppSharedPtr,
        siteInternalIdentifier: Int,
        buildingInternalIdentifier: Int,
        levelIndex: Int
    ) {
        com.brabevel.multiplatform.Multiplatform.call("AnalyticsManagerImpl.addMapInteractionEvent0", arrayOf<Any?>(cppPointer, siteInternalIdentifier, buildingInternalIdentifier, levelIndex))
    }
    private fun addPoiInteractionEvent0(cppPointer: CppSharedPtr, poiCppPointer: CppSharedPtr, actionType: Int, originType: Int) {
        com.brabevel.multiplatform.Multiplatform.call("AnalyticsManagerImpl.addPoiInteractionEvent0", arrayOf<Any?>(cppPointer, poiCppPointer, actionType, originType))
    }
    private fun addSDKUseEvent0(cppPointer: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("AnalyticsManagerImpl.addSDKUseEvent0", arrayOf<Any?>(cppPointer))
    }
    /**
     * Null arguments become INVALID_INTEGER. For example, passing only a site identifier of 5
     * sends 5, INVALID_INTEGER, INVALID_INTEGER.
     */
    override fun addMapInteractionEvent(siteInternalIdentifier: Int?, buildingInternalIdentifier: Int?, levelIndex: Int?) = addMapInteractionEvent0(
        cppPointer = cppSharedPtr,
        siteInternalIdentifier = siteInternalIdentifier ?: PositioningTypes.INVALID_INTEGER,
        buildingInternalIdentifier = buildingInternalIdentifier ?: PositioningTypes.INVALID_INTEGER,
        levelIndex = levelIndex ?: PositioningTypes.INVALID_INTEGER
    )

    /**
     * The action and origin are sent as their integer type values, not as objects.
     */
    override fun addPoiInteractionEvent(poi: Poi, action: PTRPoiInteractionEventAction, origin: PTRPoiEventOrigin) = addPoiInteractionEvent0(
        cppPointer = cppSharedPtr,
        poiCppPointer = poi.cppSharedPtr,
        actionType = action.type,
        originType = origin.type
    )

    /**
     * This event carries no data beyond the manager's own pointer.
     */
    override fun addSDKUseEvent() = addSDKUseEvent0(cppPointer = cppSharedPtr)
}
