/*
 * Reacts to the result of showing a site ahead of category selection. An error is logged, sent to
 * onError and passed to onComplete through the executor service with a prefix. No error means the
 * search stack is cleared and the category selected on the UI thread, then onComplete(null).
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.PoiCategory

internal class ShowPoiCategorySiteCallbackAlt(
        private val fragment: PTRMapWidgetFragment,
        private val onError: (String?) -> Unit,
        private val onComplete: (String?) -> Unit,
        private val category: PoiCategory,
) : Function1<String?, Unit> {
    private fun selectCategory(fragment: PTRMapWidgetFragment, category: PoiCategory, onComplete: (String?) -> Unit) {
        // When searchFragment is null, nothing is cleared or selected, yet onComplete(null) still
        // runs.
        fragment.searchFragment?.clearSearchLayoutStack()
        fragment.searchFragment?.onCategoryClicked(category)

        fragment.executorService.submit { onComplete(null) }
    }

    private fun reportSiteFailure(onComplete: (String?) -> Unit, error: String) {
        // An error of "offline" produces "Could not show site due to: offline".
        onComplete("Could not show site due to: $error")
    }

    override fun invoke(error: String?) {
        if (error != null) {
            val onError = this.onError
            val onComplete = this.onComplete
            Plog.e(error)
            onError(error)
            fragment.executorService.submit { reportSiteFailure(onComplete, error) }
            return
        }

        val fragment = this.fragment
        val category = this.category
        val onComplete = this.onComplete
        fragment.executor.runOnUiThread { selectCategory(fragment, category, onComplete) }
    }
}
