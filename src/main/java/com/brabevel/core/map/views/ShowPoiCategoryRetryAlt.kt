/*
 * Repeats the category request by query. invoke calls showPoiCategory again with the stored query
 * string, animation type, category name and completion callback.
 */
package com.brabevel.core.map.views

internal class ShowPoiCategoryRetryAlt(
        private val fragment: PTRMapWidgetFragment,
        private val query: String,
        private val onComplete: (String?) -> Unit,
        private val categoryName: String,
        private val type: PTRMapAnimationType,
): Function0<Unit> {
    override fun invoke() {
        fragment.showPoiCategory(query, type, categoryName, onComplete)
    }
}
