/*
 * Retry handed to listeners after a failed load by numeric ids: it calls the fragment's showLevel
 * again with the same ids, animation settings and original completion callback.
 */
package com.brabevel.core.map.views

internal class ShowLevel4Retry(
    private val levelId: Int,
    private val buildingId: Int,
    private val siteId: Int,
    private val animationType: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit,
    private val animated: Boolean
) : () -> Unit {

    override fun invoke() {
        fragment.showLevel(
            levelId,
            buildingId,
            siteId,
            animationType,
            animated,
            onComplete
        )
    }
}
