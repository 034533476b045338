/*
 * For each PTRListener it is given, forwards the failure to advertiseFailureToListener. It passes
 * the PTRError in errorRef, the error text and a ShowPoiCategoryRetryAlt that can reissue the
 * query request with the same category, type and callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowPoiCategoryFailureListenerAlt(
        private val fragment: PTRMapWidgetFragment,
        private val error: String,
        private val onComplete: (String?) -> Unit,
        private val errorRef: Ref.ObjectRef<PTRError>,
        private val query: String,
        private val categoryName: String,
        private val type: PTRMapAnimationType,
): Function1<PTRListener, Unit> {
    override fun invoke(ptrListener: PTRListener) {
        // The PTRError is taken from the holder at call time, so a value stored after construction
        // is the one passed.
        fragment.advertiseFailureToListener(
                errorRef.element,
                ShowPoiCategoryRetryAlt(
                        fragment, query, onComplete, categoryName, type,
                ),
                ptrListener,
                error
        )
    }
}
