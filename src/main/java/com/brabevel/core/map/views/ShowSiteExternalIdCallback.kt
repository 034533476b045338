/*
 * Handles the result of the external-id lookup. A site with no error goes on to the fragment's
 * internal show path. In any other case, the id and error are logged and the flow ends through
 * onComplete.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog

internal class ShowSiteExternalIdCallback(
    private val animationType: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val siteExternalId: String,
    private val onComplete: (String?) -> Unit
) : ((Site?, String?) -> Unit) {

    override fun invoke(site: Site?, errorMessage: String?) {
        if (errorMessage == null && site != null) {
            fragment.showSiteInternal(site, animationType, onComplete)
        } else {
            Plog.e("Could not get site with external id: $siteExternalId.MapWidget will not show site")
            Plog.e("Due to: $errorMessage")
            // Passes errorMessage on unchanged, so a missing site with no error reaches onComplete
            // as null.
            onComplete(errorMessage)
        }
    }
}
