/*
 * Reports a missing site to one PTRListener by passing PTRError.NoSite, the failing site id, and a
 * NoSiteFailureAction built from the same fragment, site, animation type and completion function.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError

internal class SiteFailureCallback(
    private val fragment: PTRMapWidgetFragment,
    private val siteId: String,
    private val function: (String?) -> Unit,
    private val site: Site,
    private val animationType: PTRMapAnimationType
) : (PTRListener) -> Unit {
    override fun invoke(ptrListener: PTRListener) {
        val error = PTRError.NoSite
        fragment.advertiseFailureToListener(
            error,
            NoSiteFailureAction(fragment, site, animationType, function),
            ptrListener,
            siteId
        )
    }
}
