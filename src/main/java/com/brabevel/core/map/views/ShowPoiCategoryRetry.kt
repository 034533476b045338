/*
 * Repeats the category request for a site. invoke calls showPoiCategory again with the stored
 * site, animation type, category name and the same completion callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site

internal class ShowPoiCategoryRetry(
        private val fragment: PTRMapWidgetFragment,
        private val categoryName: String,
        private val onComplete: (String?) -> Unit,
        private val site: Site,
        private val type: PTRMapAnimationType,
): Function0<Unit> {
    override fun invoke() {
        fragment.showPoiCategory(site, type, categoryName, onComplete)
    }
}
