/*
 * Retry for a failed category request: invoking it calls showPoiCategory again with the same
 * index, animation type, text and callback.
 */
package com.brabevel.core.map.views

class PoiCategoryRetryAction(
        private val fragment: PTRMapWidgetFragment,
        private val index: Int,
        private val animationType: PTRMapAnimationType?,
        private val text: String?,
        private val callback: (String?) -> Unit) : (() -> Unit) {
    override fun invoke() {
        fragment.showPoiCategory(index = index, animationType = animationType, text = text, callback = callback)
    }
}
