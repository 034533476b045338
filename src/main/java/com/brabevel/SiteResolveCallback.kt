/*
 * Handles the result of a site lookup. An error goes to callback with a null site and category;
 * otherwise the resolver looks up the POI category for externalId in that site and reports to the
 * same callback.
 */
package com.brabevel

import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.PoiCategory

internal class SiteResolveCallback(
        private val siteResolver: PointrProvider,
        private val externalId: String,
        private val callback: (Site?, PoiCategory?, String?) -> Unit) : (Site?, String?) -> Unit {

    override fun invoke(site: Site?, error: String?) {
        // Report the error if the site could not be resolved
        if (error != null) {
            this.callback.invoke(null, null, error)
        } else {
            // Needs a non-null site whenever error is null, or this line throws.
            this.siteResolver.getPoiCategoryForSite(
                    site!!, externalId, this.callback)
        }
    }
}
