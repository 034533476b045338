/*
 * Turns a site-and-POI lookup into a path start, or passes the error on with the site.
 */
package com.brabevel

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.Poi

private class PoiLookupCallback(
    private val resolver: PointrProvider,
    private val callback: (Level?, Building?, Site?, String?) -> Unit
) : (Site?, Poi?, String?) -> Unit {

    override fun invoke(site: Site?, poi: Poi?, error: String?) {
        if (error != null) {
            callback.invoke(null, null, site, error)
            return
        }
        // With no error, both poi and site are assumed non-null.
        resolver.startPathToPoi(poi!!, site!!, callback)
    }
}
