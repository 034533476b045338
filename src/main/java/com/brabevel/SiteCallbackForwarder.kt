/*
 * Turns a site-load result into a POI category lookup. An error goes straight to the callback as
 * its third argument; otherwise the provider looks up the category for the site, which must then
 * be non-null.
 */
package com.brabevel

import com.brabevel.core.management.models.Site

internal class SiteCallbackForwarder(private val provider: PointrProvider,
                                     private val categoryId: String,
                                     private val callback: (Any?, Any?, Any?) -> Unit) : ((Site?, String?) -> Unit) {
    override fun invoke(site: Site?, errorMessage: String?) {
        if (errorMessage != null) {
            callback(null, null, errorMessage)
        } else {
            provider.getPoiCategoryForSite(site!!, categoryId, callback)
        }
    }

}
