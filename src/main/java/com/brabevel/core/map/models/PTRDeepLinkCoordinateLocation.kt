/*
 * Adds latitude and longitude to a level location, so a coordinate still carries site, building
 * and level identifiers, forwarded to the parent; its type defaults to coordinate.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkLocationType

/**
 * Objects that handle coordinates deep links.
 *
 */
open class PTRDeepLinkCoordinateLocation(
    siteInternalIdentifier: Int,
    buildingInternalIdentifier: Int,
    levelIndex: Int,
    val latitude: Double,
    val longitude: Double
) : PTRDeepLinkLevelLocation(siteInternalIdentifier, buildingInternalIdentifier, levelIndex) {

    override var type: PTRDeepLinkLocationType = PTRDeepLinkLocationType.coordinate

}
