/*
 * Adds a string poiInternalIdentifier to a site location, sitting beside the building branch
 * rather than under it; type defaults to poi.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkLocationType

/**
 * Objects that handle pois deep links.
 *
 */
open class PTRDeepLinkPoiLocation(siteInternalIdentifier: Int, val poiInternalIdentifier: String) :
    PTRDeepLinkSiteLocation(siteInternalIdentifier) {

    override var type: PTRDeepLinkLocationType = PTRDeepLinkLocationType.poi

}
