/*
 * Receives a site lookup result and routes it. A missing site stores PTRError.NoSite and fails
 * with a prefixed message. A missing category stores PTRError.Generic and fails with the raw text.
 * If both are present, the site is shown with the animation type and
 * ShowPoiCategorySiteCallbackAlt selects the category.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.PoiCategory
import kotlin.jvm.internal.Ref

internal class ShowPoiCategorySiteResultHandlerAlt(
        private val fragment: PTRMapWidgetFragment,
        private val type: PTRMapAnimationType,
        private val onFailure: (String?) -> Unit,
        private val onComplete: (String?) -> Unit,
        private val errorRef: Ref.ObjectRef<PTRError>,
) : Function3<Site?, PoiCategory?, String?, Unit> {
    private fun forwardResult(onComplete: (String?) -> Unit, result: String) {
        onComplete(result)
    }

    private fun forwardFailure(onComplete: (String?) -> Unit, error: String) {
        onComplete("Could not show site due to: $error")
    }

    override fun invoke(site: Site?, category: PoiCategory?, error: String?) {
        if (site == null) {
            // When site and error are both null, the call returns silently and onComplete is never
            // called.
            if (error != null) {
                Plog.e(error)
                errorRef.element = PTRError.NoSite
                onFailure(error)
                fragment.executorService.submit {
                    forwardFailure(onComplete, error)
                }
            }
            return
        }

        if (category == null) {
            if (error != null) {
                Plog.e(error)
                errorRef.element = PTRError.Generic
                onFailure(error)
                fragment.executorService.submit {
                    // onComplete receives the error unchanged here, unlike the prefixed message
                    // sent when site is null.
                    forwardResult(onComplete, error)
                }
            }
            // Runs whenever category is null, whether or not an error was given. The site is shown
            // with no animation type or callback.
            fragment.showSite(site)
            return
        }

        // Both onFailure and onComplete go to the callback, so a later failure to show the site
        // reaches each of them.
        fragment.showSite(site, type, ShowPoiCategorySiteCallbackAlt(
                fragment,
                onFailure,
                onComplete,
                category,
        ))
    }
}
