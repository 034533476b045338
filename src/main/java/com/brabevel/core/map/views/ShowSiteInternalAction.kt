/*
 * Starts showing a site found by its internal id, following the same steps as the external flow.
 * It tells listeners that loading began, hides the widget components and asks the map action
 * worker for the site. ShowSiteInternalIdCallback handles the result.
 */
package com.brabevel.core.map.views

internal class ShowSiteInternalAction(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val siteInternalId: Int,
    private val onComplete: (String?) -> Unit
) : (() -> Unit) {

    override fun invoke() {
        fragment.advertise(ShowSiteInternalStartListener)
        fragment.hideWidgetComponents(animationType)
        // Wraps onComplete, so both lookup failures and display results go through the same
        // completion handling.
        val onCompleteInternal = ShowSiteInternalOnComplete(
            fragment,
            onComplete,
            siteInternalId,
            animationType
        )

        val mapActionWorker = fragment.mapActionWorker

        mapActionWorker.getSiteByInternalId(
            siteInternalId,
            ShowSiteInternalIdCallback(
                siteInternalId,
                animationType,
                fragment,
                onCompleteInternal
            )
        )
    }
}
