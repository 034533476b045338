/*
 * Handles the result of the internal-id lookup. A site with no error goes on to the fragment's
 * internal show path. In any other case, the id and error are logged and the flow ends through
 * onComplete.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog

internal class ShowSiteInternalIdCallback(
    private val siteInternalId: Int,
    private val animationType: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit
) : ((Site?, String?) -> Unit) {

    override fun invoke(site: Site?, errorMessage: String?) {
        if (errorMessage == null && site != null) {
            fragment.showSiteInternal(
                site,
                animationType,
                onComplete
            )
        } else {
            Plog.e("Could not get site with internal id: $siteInternalId. MapWidget will not show site.")
            Plog.e("Due to: $errorMessage")
            // A null error is replaced with a message naming the id, so onComplete always receives
            // a failure here. For example, id 7 gives "Could not get site with internal id: 7".
            onComplete(errorMessage ?: "Could not get site with internal id: $siteInternalId")
        }
    }
}
