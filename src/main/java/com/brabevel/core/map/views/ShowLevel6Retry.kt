/*
 * Retry for a failed external-identifier load: it calls the fragment's showLevel overload that
 * takes the site and building identifiers first. It passes the same level id, animation settings
 * and original completion callback.
 */
package com.brabevel.core.map.views

internal class ShowLevel6Retry(
    private val siteExternalIdentifier: String,
    private val buildingExternalIdentifier: String,
    private val levelId: Int,
    private val animationType: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit,
    private val animated: Boolean
) : () -> Unit {

    override fun invoke() {
        fragment.showLevel(
            siteExternalIdentifier,
            buildingExternalIdentifier,
            levelId,
            animationType,
            animated,
            onComplete
        )
    }
}
