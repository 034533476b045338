/*
 * Handles the outcome of showing a level before a POI category is selected. A non-null argument is
 * an error: it is logged, passed to errorCallback at once, and completion later receives a
 * prefixed message on the executor service. A null argument means success: the category is
 * selected on the UI thread, then completion gets null on the executor service.
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.PoiCategory

class PoiCategoryLevelShowCallback(
        private val fragment: PTRMapWidgetFragment,
        private val errorCallback: (String?) -> Unit,
        private val completion: (String?) -> Unit,
        private val category: PoiCategory) : ((String?) -> Unit) {

    override fun invoke(arg1: String?) {
        arg1?.let { errorNonNull ->
            Plog.e(errorNonNull)
            errorCallback(errorNonNull)
            // Completion is queued rather than called inline, so it runs after errorCallback has
            // returned and off the calling thread.
            fragment.executorService.submit {
                reportFailure(completion, errorNonNull)
            }
        } ?: run {
            fragment.executor.runOnUiThread {
                selectCategory(fragment, category, completion)
            }
        }
    }

    companion object {

        private fun reportFailure(onComplete: (String?) -> Unit, errorNonNull: String) {

            onComplete("Could not show site due to: $errorNonNull")
        }

        private fun completeWithNull(onComplete: (String?) -> Unit) {
            onComplete(null)
        }

        private fun selectCategory(mapFragment: PTRMapWidgetFragment,
                                   category: PoiCategory?,
                                   onComplete: (String?) -> Unit) {
            // Clear the search stack and update with searching for this category
            mapFragment.searchFragment?.clearSearchLayoutStack()
            mapFragment.searchFragment?.onCategoryClicked(category)

            mapFragment.executorService.submit {
                completeWithNull(onComplete)
            }
        }
    }
}
