/*
 * Retry action that restarts the internal-id show from the beginning with the same id, animation
 * and onComplete.
 */
package com.brabevel.core.map.views

internal class ShowSiteInternalRetryAction(
    private val fragment: PTRMapWidgetFragment,
    private val siteInternalId: Int,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit
) : (() -> Unit) {

    override fun invoke() {
        fragment.showSite(
            siteInternalId,
            animationType,
            onComplete
        )
    }
}
