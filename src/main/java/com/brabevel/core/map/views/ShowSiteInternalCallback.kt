/*
 * Reacts to an error message for a known site. A non-null message goes straight to onComplete. A
 * null message makes the map fragment show the site, with ShowSiteInternalErrorHandler as its
 * error handler.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site

internal class ShowSiteInternalCallback(
    private val fragment: PTRMapWidgetFragment,
    private val site: Site,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit
) : ((String?) -> Unit) {
    override fun invoke(errorMessage: String?) {
        if (errorMessage != null) {
            onComplete(errorMessage)
        } else {
            // If mapFragment is null, nothing runs and onComplete is not called here.
            fragment.mapFragment?.show(
                site,
                animationType,
                onComplete,
                ShowSiteInternalErrorHandler(fragment)
            )
        }
    }
}
