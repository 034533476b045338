/*
 * For each PTRListener it is given, reports the failure through the fragment's
 * advertiseFailureToListener. It passes the held PTRError, the error text and a
 * ShowPoiCategoryRetry that can repeat the request with the same site, type, category and
 * callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowPoiCategoryFailureListener(
        private val fragment: PTRMapWidgetFragment,
        private val errorRef: Ref.ObjectRef<PTRError>,
        private val error: String,
        private val site: Site,
        private val type: PTRMapAnimationType,
        private val categoryName: String,
        private val onComplete: (String?) -> Unit,
): Function1<PTRListener, Unit> {
    override fun invoke(ptrListener: PTRListener) {
        // errorRef.element is read each time invoke runs, not when this object is built, so a
        // later assignment to the holder is seen.
        fragment.advertiseFailureToListener(
                errorRef.element,
                ShowPoiCategoryRetry(
                        fragment, categoryName, onComplete, site, type,
                ),
                ptrListener,
                error
        )
    }
}
