/*
 * Retry action that restarts the whole external-id show with the same id, animation and
 * onComplete.
 */
package com.brabevel.core.map.views

internal class ShowSiteExternalRetryAction(
    private val fragment: PTRMapWidgetFragment,
    private val siteExternalId: String,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit
) : (() -> Unit) {

    override fun invoke() {
        fragment.showSite(siteExternalId, animationType, onComplete)
    }
}
