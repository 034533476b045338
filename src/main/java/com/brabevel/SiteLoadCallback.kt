/*
 * Sends a site-load error to the callback as its third argument. Otherwise the provider dispatches
 * the POI with the internal identifier for the site, which may be null.
 */
package com.brabevel

import com.brabevel.core.management.models.Site

internal class SiteLoadCallback(private val receiver: PointrProvider, private val internalIdentifier: String,
                                private val callback: (Any?, Any?, Any?) -> Unit) : ((Site?, String?) -> Unit) {
    override fun invoke(site: Site?, errorMessage: String?) {
        if (errorMessage != null) {
            callback(null, null, errorMessage)
        } else {
            receiver.dispatchPoiByInternalIdentifier(site, internalIdentifier, callback)
        }
    }

}
