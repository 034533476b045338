/*
 * When invoked, posts a call to the UI thread that gives site to the fragment's search fragment,
 * or does nothing if that fragment is null.
 */
package com.brabevel

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.views.PTRMapWidgetFragment

internal class SetSearchSiteAction(
        private val fragment: PTRMapWidgetFragment,
        private val site: Site) : () -> Unit {

    override fun invoke() {
        fragment.executor.runOnUiThread { fragment.searchFragment?.setSite(site) }
    }
}
