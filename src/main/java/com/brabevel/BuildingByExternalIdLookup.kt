/*
 * Adapts a site-lookup callback into a building-lookup callback. An incoming error passes straight
 * through with the site and a null building. Otherwise it reports the building whose
 * externalIdentifier equals externalId.
 */
package com.brabevel

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site

private class BuildingByExternalIdLookup(
    private val callback: (Building?, Site?, String?) -> Unit,
    private val externalId: String
) : (Site?, String?) -> Unit {

    override fun invoke(site: Site?, error: String?) {
        if (error != null) {
            callback(null, site, error)
        } else {
            // A null site or buildings list also leads to the not-found message. When several
            // buildings share the id, the first one wins.
            val building = site?.buildings?.firstOrNull {
                it.externalIdentifier == externalId
            }
            if (building != null) {
                callback(building, site, null)
            } else {
                callback(null, site, "Building $externalId cannot be found")
            }
        }
    }
}
