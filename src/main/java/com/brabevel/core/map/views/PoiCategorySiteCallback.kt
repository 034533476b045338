/*
 * Receives the result of fetching a site and POI category, and decides whether to show a level and
 * then select the category. The first building's default level is shown; when a category is
 * present, PoiCategoryLevelShowCallback takes over once the level is shown. Failures set the
 * shared errorRef to a PTRError, call errorCallback at once, and queue completion on the executor
 * service.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.PoiCategory
import kotlin.jvm.internal.Ref

class PoiCategorySiteCallback(
        private val fragment: PTRMapWidgetFragment,
        private val animationType: PTRMapAnimationType?,
        private val errorCallback: (String?) -> Unit,
        private val completion: (String?) -> Unit,
        private val errorRef: Ref.ObjectRef<PTRError?>) : (Site?, PoiCategory?, String?) -> Unit {

    companion object {
        private fun forwardError(onComplete: (String?) -> Unit, errorNonNull: String?) {
            onComplete(errorNonNull)
        }

        private fun reportFailure(onComplete: (String?) -> Unit, errorNonNull: String?) {
            onComplete("Could not show site due to: $errorNonNull")
        }

    }

    override fun invoke(site: Site?, category: PoiCategory?, error: String?) {
        site?.let { fetchedSite ->
            val defaultLevel = fetchedSite.buildings.firstOrNull()?.defaultLevel ?: run {
                val message = error ?: "Site has no buildings"
                Plog.e(message)
                errorRef.element = PTRError.Generic
                errorCallback(message)
                fragment.executorService.submit {
                    reportFailure(completion, message)
                }
                // Returns from invoke itself, because the run block is inlined, so no level is
                // shown.
                return
            }

            // First check if category is null, and complete if that's the case
            if (category == null) {
                // Without a category, an error is reported if present, but the default level is
                // still shown with default animation and no callback; when error is null,
                // completion is never called.
                error?.let { errorNonNull ->
                    Plog.e(errorNonNull)

                    errorRef.element = PTRError.Generic
                    errorCallback(errorNonNull)
                    fragment.executorService.submit {
                        forwardError(completion, errorNonNull)
                    }
                }
                fragment.showLevel(
                        level = defaultLevel
                )
                return
            }
            fragment.showLevel(
                    level = defaultLevel,
                    animationType =  animationType,
                    callback = PoiCategoryLevelShowCallback(
                            fragment = fragment,
                            errorCallback = errorCallback,
                            completion = completion,
                            category = category))
        } ?: run {
            // With no site and no error, nothing is reported and completion is never called.
            error?.let { errorNonNull ->
                Plog.e(errorNonNull)
                errorRef.element = PTRError.NoSite
                errorCallback(errorNonNull)
                fragment.executorService.submit {
                    reportFailure(completion, errorNonNull)
                }
            }
        }
    }
}
