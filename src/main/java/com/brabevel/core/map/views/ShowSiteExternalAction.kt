/*
 * Starts showing a site found by its external id. It tells listeners that loading began, hides the
 * widget components with the chosen animation, and then asks the map action worker for the site.
 * ShowSiteExternalIdCallback handles the result of that lookup.
 */
package com.brabevel.core.map.views

internal class ShowSiteExternalAction(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val siteExternalId: String,
    private val onComplete: (String?) -> Unit
) : (() -> Unit) {

    override fun invoke() {
        fragment.advertise(ShowSiteExternalStartListener)
        fragment.hideWidgetComponents(animationType)

        // Wraps the caller's onComplete, so both lookup failures and display results go through
        // the same completion handling.
        val onCompleteExternal = ShowSiteExternalOnComplete(
            fragment,
            onComplete,
            siteExternalId,
            animationType
        )

        val mapActionWorker = fragment.mapActionWorker

        mapActionWorker.getSiteByExternalId(
            siteExternalId,
            ShowSiteExternalIdCallback(
                animationType,
                fragment,
                siteExternalId,
                onCompleteExternal
            )
        )
    }
}
