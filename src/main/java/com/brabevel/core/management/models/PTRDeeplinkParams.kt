/*
 * Holds the values parsed from a deep-link URL and derives the action the link requests. Parsing
 * goes parseDeepLinkParams → getParamsFromDeeplinkUrl → getTokenSidBidPoiFromUrl0, which asks the
 * native side through Multiplatform.call and casts the reply. The action property is rebuilt on
 * every read by getActionFromParams, which resolves urlAction to Maps or Wayfinding and then picks
 * the most specific target the filled-in fields allow. Empty strings and values equal to
 * PositioningTypes.INVALID_INTEGER or INVALID_FLOAT count as absent.
 */
package com.brabevel.core.management.models

import com.brabevel.core.map.models.PTRDeepLinkAction
import com.brabevel.core.map.models.PTRDeepLinkBuildingAction
import com.brabevel.core.map.models.PTRDeepLinkBuildingLocation
import com.brabevel.core.map.models.PTRDeepLinkCategoryAction
import com.brabevel.core.map.models.PTRDeepLinkCoordinateAction
import com.brabevel.core.map.models.PTRDeepLinkCoordinateLocation
import com.brabevel.core.map.models.PTRDeepLinkLevelAction
import com.brabevel.core.map.models.PTRDeepLinkLevelLocation
import com.brabevel.core.map.models.PTRDeepLinkPathfindingAction
import com.brabevel.core.map.models.PTRDeepLinkPoiAction
import com.brabevel.core.map.models.PTRDeepLinkPoiLocation
import com.brabevel.core.map.models.PTRDeepLinkSiteAction
import com.brabevel.core.map.models.PTRDeepLinkSiteLocation
import com.brabevel.core.map.models.PTRDeepLinkStaticPathAction
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.JniAccess

/**
 * The first four values are required; POI, coordinate, category, action and source/destination
 * values are optional, with empty strings and zeros as defaults.
 */
@JniAccess(method = arrayOf("constructor"), source = arrayOf("PTRDeepLinkParams.cpp"))
class PTRDeeplinkParams constructor(
        val token: String,
        val siteInternalIdentifier: Int,
        val buildingInternalIdentifier: Int,
        val levelIndex: Int,

        val poiInternalIdentifier: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val category: String = "",
        val urlAction: String = "",

        val destPoiInternalIdentifier: String = "",
        val destBuildingInternalIdentifier: Int = 0,
        val destLevelIndex: Int = 0,
        val destLatitude: Double = 0.0,
        val destLongitude: Double = 0.0,
        val srcPoiInternalIdentifier: String = "",
        val srcBuildingInternalIdentifier: Int = 0,
        val srcLevelIndex: Int = 0,
        val srcLatitude: Double = 0.0,
        val srcLongitude: Double = 0.0
) {
    /**
     * No backing field, so each read runs the whole decision tree again and returns a new action
     * object.
     */
    val action: PTRDeepLinkAction
        get() = getActionFromParams()

    /**
     * Returns an action in every case; input it cannot use falls back to a site action for
     * siteInternalIdentifier, and two of those fallbacks log an error first.
     */
    private fun getActionFromParams(): PTRDeepLinkAction {
        val deepLinkAction = PTRDeepLinkUrlAction.getActionFromString(urlAction)

        return when (deepLinkAction) {
            // Checks run in priority order: a POI id wins over a category, a category wins over
            // building data, and building data narrows from building to level to coordinates. For
            // example, category "food" with a valid building still gives a category action.
            PTRDeepLinkUrlAction.Maps -> {
                if (poiInternalIdentifier.isNotEmpty()) {
                    val action =
                        PTRDeepLinkPoiAction(
                            PTRDeepLinkPoiLocation(
                                siteInternalIdentifier,
                                poiInternalIdentifier
                            )
                        )
                    return action
                } else if (category.isNotEmpty()) {
                    val action =
                        PTRDeepLinkCategoryAction(
                            PTRDeepLinkSiteLocation(siteInternalIdentifier),
                            category
                        )
                    return action
                } else if (buildingInternalIdentifier != PositioningTypes.INVALID_INTEGER) {
                    if (levelIndex != PositioningTypes.INVALID_INTEGER) {
                        // Both coordinates must differ from INVALID_FLOAT widened to Double; if
                        // either is invalid the link targets the whole level.
                        if (latitude != PositioningTypes.INVALID_FLOAT.toDouble() && longitude != PositioningTypes.INVALID_FLOAT.toDouble()) {
                            return PTRDeepLinkCoordinateAction(
                                PTRDeepLinkCoordinateLocation(
                                    siteInternalIdentifier,
                                    buildingInternalIdentifier,
                                    levelIndex,
                                    latitude,
                                    longitude
                                )
                            )
                        } else {
                            return PTRDeepLinkLevelAction(
                                PTRDeepLinkLevelLocation(
                                    siteInternalIdentifier,
                                    buildingInternalIdentifier,
                                    levelIndex
                                )
                            )
                        }
                    } else {
                        return PTRDeepLinkBuildingAction(
                            PTRDeepLinkBuildingLocation(
                                siteInternalIdentifier,
                                buildingInternalIdentifier
                            )
                        )
                    }
                } else {
                    return PTRDeepLinkSiteAction(PTRDeepLinkSiteLocation(siteInternalIdentifier))
                }
            }
            // Source and destination may each be a POI or a coordinate location, and a POI takes
            // priority over coordinates when both are present. For example, source POI "A", an
            // empty destination POI and a valid destination coordinate give a static path from POI
            // "A" to that coordinate.
            PTRDeepLinkUrlAction.Wayfinding -> {
                val hasSourcePoi = srcPoiInternalIdentifier.isNotEmpty()
                val hasDestinationPoi = destPoiInternalIdentifier.isNotEmpty()
                val sourceLocationValid = isSourceLocationValid
                val destinationLocationValid = isDestinationLocationValid

                // POI-only locations do not call the validity checks, so this path is built even
                // when siteInternalIdentifier is INVALID_INTEGER.
                if (hasSourcePoi && hasDestinationPoi) {
                    return PTRDeepLinkStaticPathAction(
                            PTRDeepLinkPoiLocation(siteInternalIdentifier, srcPoiInternalIdentifier),
                            PTRDeepLinkPoiLocation(siteInternalIdentifier, destPoiInternalIdentifier)
                    )

                } else if (hasSourcePoi && destinationLocationValid) {
                    return PTRDeepLinkStaticPathAction(
                            PTRDeepLinkPoiLocation(siteInternalIdentifier, srcPoiInternalIdentifier),
                            PTRDeepLinkCoordinateLocation(
                                    siteInternalIdentifier,
                                    destBuildingInternalIdentifier,
                                    destLevelIndex,
                                    destLatitude,
                                    destLongitude
                            )
                    )
                } else if (sourceLocationValid && hasDestinationPoi) {
                    return PTRDeepLinkStaticPathAction(
                            PTRDeepLinkCoordinateLocation(
                                    siteInternalIdentifier,
                                    srcBuildingInternalIdentifier,
                                    srcLevelIndex,
                                    srcLatitude,
                                    srcLongitude
                            ),
                            PTRDeepLinkPoiLocation(siteInternalIdentifier, destPoiInternalIdentifier)
                    )
                } else if (sourceLocationValid && destinationLocationValid) {
                    return PTRDeepLinkStaticPathAction(
                            PTRDeepLinkCoordinateLocation(
                                    siteInternalIdentifier,
                                    srcBuildingInternalIdentifier,
                                    srcLevelIndex,
                                    srcLatitude,
                                    srcLongitude
                            ),
                            PTRDeepLinkCoordinateLocation(
                                    siteInternalIdentifier,
                                    destBuildingInternalIdentifier,
                                    destLevelIndex,
                                    destLatitude,
                                    destLongitude
                            )
                    )
                } else if (!sourceLocationValid && !hasSourcePoi) {
                    // With no usable source, a destination alone gives a pathfinding action
                    // without a start point; valid destination coordinates are preferred over a
                    // destination POI.
                    if (destinationLocationValid) {
                        return PTRDeepLinkPathfindingAction(
                                PTRDeepLinkCoordinateLocation(
                                        siteInternalIdentifier,
                                        destBuildingInternalIdentifier,
                                        destLevelIndex,
                                        destLatitude,
                                        destLongitude
                                )
                        )
                    } else if (hasDestinationPoi) {
                        return PTRDeepLinkPathfindingAction(
                                PTRDeepLinkPoiLocation(siteInternalIdentifier, destPoiInternalIdentifier)
                        )
                    } else {
                        // Reached when neither a source nor a destination was given.
                        Plog.e("Please enter all of the required fields for the destination in your deep link. (destBuildingInternalIdentifier, destLevelIndex, destLatitude, destLongitude). You can use [isDestinationLocationValid] function to confirm its validity.")
                        return PTRDeepLinkSiteAction(PTRDeepLinkSiteLocation(siteInternalIdentifier))
                    }
                } else {
                    // Reached when a source exists but no usable destination does, for example a
                    // source POI with an empty destination POI and invalid destination
                    // coordinates.
                    Plog.e("Please enter all of the required fields in your deep link. You can use [isDestinationLocationValid] function to confirm its validity.")
                    return PTRDeepLinkSiteAction(PTRDeepLinkSiteLocation(siteInternalIdentifier))
                }

            }
        }
    }

    /**
     * True only when the site and all four destination values differ from their invalid sentinels,
     * so an invalid site makes this false even if the destination fields are set.
     */
    val isDestinationLocationValid: Boolean
        get() = siteInternalIdentifier != PositioningTypes.INVALID_INTEGER &&
                destBuildingInternalIdentifier != PositioningTypes.INVALID_INTEGER &&
                destLevelIndex != PositioningTypes.INVALID_INTEGER &&
                destLatitude != PositioningTypes.INVALID_FLOAT.toDouble() &&
                destLongitude != PositioningTypes.INVALID_FLOAT.toDouble()

    /**
     * Mirrors isDestinationLocationValid for the source fields, including the check on
     * siteInternalIdentifier.
     */
    val isSourceLocationValid: Boolean
        get() = siteInternalIdentifier != PositioningTypes.INVALID_INTEGER &&
                srcBuildingInternalIdentifier != PositioningTypes.INVALID_INTEGER &&
                srcLevelIndex != PositioningTypes.INVALID_INTEGER &&
                srcLatitude != PositioningTypes.INVALID_FLOAT.toDouble() &&
                srcLongitude != PositioningTypes.INVALID_FLOAT.toDouble()

    companion object {
        // JvmStatic exposes this as a static method on the class for Java callers; the native
        // reply is cast, so any other result type throws.
        @JvmStatic
        fun getTokenSidBidPoiFromUrl0(baseUrl: String): PTRDeeplinkParams =
        com.brabevel.multiplatform.Multiplatform.call("PTRDeeplinkParams.getTokenSidBidPoiFromUrl0", arrayOf<Any?>(baseUrl)) as PTRDeeplinkParams

        // Forwards the URL unchanged; no checks or defaults are added here.
        private fun getParamsFromDeeplinkUrl(baseUrl: String): PTRDeeplinkParams {
            val params = getTokenSidBidPoiFromUrl0(baseUrl)

            return params
        }

        // Public entry point for parsing; the returned object's action and validity properties are
        // computed from it on demand.
        fun parseDeepLinkParams(url: String): PTRDeeplinkParams {
            return getParamsFromDeeplinkUrl(url)
        }

        // Loads the native library when the companion is initialized, which happens with the class
        // and before these native calls can run.
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }
}
