/*
 * Turns an error string into a failure notice for each listener. invoke wraps the message with the
 * shared errorRef holder, the site, the animation type, the category name and the completion
 * callback in a ShowPoiCategoryFailureListener, and passes it to the fragment's advertise.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowPoiCategoryErrorCallback(
        private val fragment: PTRMapWidgetFragment,
        private val errorRef: Ref.ObjectRef<PTRError>,
        private val site: Site,
        private val type: PTRMapAnimationType,
        private val categoryName: String,
        private val onComplete: (String?) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        fragment.advertise(ShowPoiCategoryFailureListener(
                fragment,
                errorRef,
                error,
                site,
                type,
                categoryName,
                onComplete,
        ))
    }
}
