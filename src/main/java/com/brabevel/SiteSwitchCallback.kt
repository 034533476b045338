/*
 * On completion, it clears the controller's listener task and level with null, selects the stored
 * site, and forwards the error string to the callback if one is set.
 */
package com.brabevel

import com.brabevel.core.management.models.Site

internal class SiteSwitchCallback(
        private val siteSwitcher: MapFocusController,
        private val site: Site,
        private val callback: ((String) -> Unit)?): (String) -> Unit {

    override fun invoke(error: String) {
        this.siteSwitcher.addListenerTask(null)
        this.siteSwitcher.setSelectedLevelWithDefaults(null)
        this.siteSwitcher.setSelectedSite(this.site)
        this.callback?.invoke(error)
    }
}
