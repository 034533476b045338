/*
 * Adds a building identifier to a site location, passing the site identifier up to the parent and
 * defaulting the type to building.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkLocationType

/**
 * Objects that handle buildings deep links.
 *
 */
open class PTRDeepLinkBuildingLocation(
    siteInternalIdentifier: Int,
    val buildingInternalIdentifier: Int
) : PTRDeepLinkSiteLocation(siteInternalIdentifier) {

    override var type: PTRDeepLinkLocationType = PTRDeepLinkLocationType.building

}
