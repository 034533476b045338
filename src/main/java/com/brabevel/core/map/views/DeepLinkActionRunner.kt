/*
 * Runs one deep-link action on the map widget fragment. It switches on the action's type, casts
 * the action to the matching subclass and calls the fragment method that shows the site, building,
 * level, POI, coordinate, category or route. The animation type and callback given at construction
 * go to each of those calls except the category call and the fallback showSite calls. Pathfinding
 * runs only to POI destinations. Coordinate destinations and static paths fall back to showing the
 * site of the location, and any other type does nothing.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.models.PTRDeepLinkActionType
import com.brabevel.core.management.models.PTRDeepLinkLocationType
import com.brabevel.core.map.models.PTRDeepLinkAction
import com.brabevel.core.map.models.PTRDeepLinkBuildingAction
import com.brabevel.core.map.models.PTRDeepLinkCategoryAction
import com.brabevel.core.map.models.PTRDeepLinkCoordinateAction
import com.brabevel.core.map.models.PTRDeepLinkCoordinateLocation
import com.brabevel.core.map.models.PTRDeepLinkLevelAction
import com.brabevel.core.map.models.PTRDeepLinkPathfindingAction
import com.brabevel.core.map.models.PTRDeepLinkPoiAction
import com.brabevel.core.map.models.PTRDeepLinkPoiLocation
import com.brabevel.core.map.models.PTRDeepLinkSiteAction
import com.brabevel.core.map.models.PTRDeepLinkStaticPathAction
import com.brabevel.core.nativecore.wrappers.Plog

internal class DeepLinkActionRunner(
    private val action: PTRDeepLinkAction,
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each branch casts action to the subclass that matches its type, so an action whose type
        // and class disagree makes the cast throw ClassCastException.
        when (action.type) {
            PTRDeepLinkActionType.site -> {
                val ptrDeepLinkSite = (action as PTRDeepLinkSiteAction).site
                fragment.showSite(
                    ptrDeepLinkSite.siteInternalIdentifier,
                    animationType,
                    callback
                )
            }

            PTRDeepLinkActionType.building -> {
                val ptrDeepLinkBuilding = (action as PTRDeepLinkBuildingAction).building
                fragment.showBuilding(
                    ptrDeepLinkBuilding.siteInternalIdentifier,
                    ptrDeepLinkBuilding.buildingInternalIdentifier,
                    animationType,
                    callback
                )
            }

            PTRDeepLinkActionType.level -> {
                val ptrDeepLinkLevel = (action as PTRDeepLinkLevelAction).level
                // Unlike the other branches, this call takes an extra fixed false argument before
                // the callback, and the level index is passed on unchanged.
                fragment.showLevel(
                    ptrDeepLinkLevel.siteInternalIdentifier,
                    ptrDeepLinkLevel.buildingInternalIdentifier,
                    ptrDeepLinkLevel.levelIndex,
                    animationType,
                    false,
                    callback
                )
            }

            PTRDeepLinkActionType.poi -> {
                val ptrDeepLinkPoi = (action as PTRDeepLinkPoiAction).poi
                // The POI event is tagged with the Integration origin, which is passed after the
                // callback.
                fragment.showPoiDetails(
                    ptrDeepLinkPoi.siteInternalIdentifier,
                    ptrDeepLinkPoi.poiInternalIdentifier,
                    animationType,
                    callback, PTRPoiEventOrigin.Integration
                )
            }

            PTRDeepLinkActionType.coordinate -> {
                val ptrDeepLinkCoordinate = (action as PTRDeepLinkCoordinateAction).coordinate
                // The map is focused on a geographic point inside a given building and level, so
                // all five location fields come from the deep link.
                fragment.focusOnCoordinate(
                    ptrDeepLinkCoordinate.siteInternalIdentifier,
                    ptrDeepLinkCoordinate.buildingInternalIdentifier,
                    ptrDeepLinkCoordinate.levelIndex,
                    ptrDeepLinkCoordinate.latitude,
                    ptrDeepLinkCoordinate.longitude,
                    animationType,
                    callback
                )
            }

            PTRDeepLinkActionType.category -> {
                // The category action keeps the site and the category name on the action itself
                // rather than in a nested object, and no callback is handed over here.
                val ptrDeepLinkCategory = action as PTRDeepLinkCategoryAction
                fragment.showPoiCategory(
                    ptrDeepLinkCategory.site.siteInternalIdentifier,
                    animationType,
                    ptrDeepLinkCategory.categoryName
                )
            }

            PTRDeepLinkActionType.pathfinding -> {
                val ptrDeepLinkPathFinding =
                    (action as PTRDeepLinkPathfindingAction).destinationLocation
                // Only a POI destination is routed, and any other location type is treated as a
                // coordinate location.
                if (ptrDeepLinkPathFinding.type == PTRDeepLinkLocationType.poi) {
                    val locationFromPoi = (ptrDeepLinkPathFinding as PTRDeepLinkPoiLocation)
                    fragment.showPathFinding(
                        locationFromPoi.siteInternalIdentifier,
                        locationFromPoi.poiInternalIdentifier,
                        animationType,
                        callback
                    )
                } else {
                    // A warning is logged and the destination's site is shown instead, called with
                    // only the site identifier.
                    Plog.w("Pathfinding to coordinates are not supported in this version.")
                    fragment.showSite(
                        (ptrDeepLinkPathFinding as PTRDeepLinkCoordinateLocation).siteInternalIdentifier
                    )
                }
            }

            PTRDeepLinkActionType.staticPath -> {
                // The warning is always logged, and only the site of the source location is shown,
                // not a path.
                Plog.w("Static pathfinding is not supported in this version.")
                val deepLinkLocation =
                    (action as PTRDeepLinkStaticPathAction).sourceLocation
                // Both location kinds carry a site identifier, but it can only be read through the
                // concrete class, so the type check picks the cast; a poi source yields its
                // siteInternalIdentifier.
                val locationId =
                    if (deepLinkLocation.type === PTRDeepLinkLocationType.poi) {
                        val ptrDeepLinkPoiLocation = (deepLinkLocation as PTRDeepLinkPoiLocation)
                        ptrDeepLinkPoiLocation.siteInternalIdentifier
                    } else {
                        val ptrDeepLinkCoordinateLocation =
                            (deepLinkLocation as PTRDeepLinkCoordinateLocation)
                        ptrDeepLinkCoordinateLocation.siteInternalIdentifier
                    }
                fragment.showSite(locationId)
            }

            else -> {}
        }
    }
}
