/*
 * Passes an error, together with the given POI and site, straight to the POI callback. Otherwise
 * it asks the provider to start a path to the POI with that callback.
 */
package com.brabevel

import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.Poi

internal class PoiSiteCallback(private val receiver: PointrProvider, private val poiCallback: (Any?, Poi?, Site?, String?) -> Unit) :
    ((Site?, Poi?, String?) -> Unit) {
    override fun invoke(site: Site?, poi: Poi?, errorMessage: String?) {
        if (errorMessage != null) {
            poiCallback(null, poi, site, errorMessage)
        } else {
            // Without an error, both poi and site must be non-null, or the non-null assertions
            // throw.
            receiver.startPathToPoi(poi!!, site!!, poiCallback)
        }
    }

}
