/*
 * Builds the per-listener failure notice for a POI category request: each listener it is invoked
 * with gets the failure reported through the fragment, along with a retry action that repeats the
 * same category request.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

class PoiCategoryErrorAdvertiser(private val fragment: PTRMapWidgetFragment,
                                 private val errorRef: Ref.ObjectRef<PTRError?>,
                                 private val error: String,
                                 private val index: Int,
                                 private val animationType: PTRMapAnimationType?,
                                 private val text: String?,
                                 private val callback: (String?) -> Unit) : ((PTRListener) -> Unit) {

    override fun invoke(ptrListener: PTRListener) {
        // errorRef.element is read when invoke runs, not at construction, so a PTRError stored in
        // the shared reference after this object is built is the one reported.
        fragment.advertiseFailureToListener(
                error = errorRef.element,
                errorAction = PoiCategoryRetryAction(fragment = fragment, index = index, animationType = animationType, text = text, callback = callback),
                ptrListener = ptrListener,
                failedReason = error)

    }
}
