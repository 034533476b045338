/*
 * Adds a level index to a building location, forwarding the site and building identifiers upward,
 * and overrides the type once more, here to level.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkLocationType

/**
 * Objects that handle levels deep links.
 *
 */
open class PTRDeepLinkLevelLocation(
    siteInternalIdentifier: Int,
    buildingInternalIdentifier: Int,
    val levelIndex: Int
) : PTRDeepLinkBuildingLocation(siteInternalIdentifier, buildingInternalIdentifier) {

    override var type: PTRDeepLinkLocationType = PTRDeepLinkLocationType.level

}
