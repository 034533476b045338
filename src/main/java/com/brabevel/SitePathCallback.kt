/*
 * Sends a site-load error to the callback as its third argument. Otherwise the provider dispatches
 * the POI with the external identifier for the site, which may be null.
 */
package com.brabevel

import com.brabevel.core.management.models.Site

internal class SitePathCallback(private val receiver: PointrProvider, private val externalIdentifier: String,
                                private val callback: (Any?, Any?, Any?) -> Unit) : ((Site?, String?) -> Unit) {
    override fun invoke(site: Site?, errorMessage: String?) {
        if (errorMessage != null) {
            callback(null, null, errorMessage)
        } else {
            receiver.dispatchPoiByExternalIdentifier(site, externalIdentifier, callback)
        }
    }

}
