/*
 * Turns an error string into a failure notice for each listener. invoke wraps the message with the
 * query, the animation type, the category name, the completion callback and the errorRef holder in
 * a ShowPoiCategoryFailureListenerAlt, and hands it to advertise.
 */
package com.brabevel.core.map.views

import kotlin.jvm.internal.Ref
import com.brabevel.core.map.models.PTRError

internal class ShowPoiCategoryErrorCallbackAlt(
        private val type: PTRMapAnimationType,
        private val fragment: PTRMapWidgetFragment,
        private val query: String,
        private val categoryName: String,
        private val onComplete: (String?) -> Unit,
        private val errorRef: Ref.ObjectRef<PTRError>,
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        fragment.advertise(ShowPoiCategoryFailureListenerAlt(
                fragment,
                error,
                onComplete,
                errorRef,
                query,
                categoryName,
                type,
        ))
    }
}
