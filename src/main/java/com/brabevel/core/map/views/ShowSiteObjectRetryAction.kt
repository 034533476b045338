/*
 * Retry action that shows an already loaded Site object again. It passes the same animation and
 * onComplete to the fragment's showSite overload that takes a Site.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site

internal class ShowSiteObjectRetryAction(
    private val fragment: PTRMapWidgetFragment,
    private val site: Site,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit
) : (() -> Unit) {

    override fun invoke() {
        fragment.showSite(
            site,
            animationType,
            onComplete
        )
    }
}
