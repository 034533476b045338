/*
 * Roots every location subclass shown here and holds only the site identifier; its type defaults
 * to site.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkLocationType

/**
 * Objects that handle site deep links.
 *
 */
open class PTRDeepLinkSiteLocation(val siteInternalIdentifier: Int) :
    PTRDeepLinkLocation() {

    override var type: PTRDeepLinkLocationType = PTRDeepLinkLocationType.site

}
