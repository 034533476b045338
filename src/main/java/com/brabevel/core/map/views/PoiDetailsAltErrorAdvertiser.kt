/*
 * Reports a failed POI details request, selected by index and text, to each listener it is invoked
 * with. The error is always PTRError.NoPoi, and the retry action repeats the same showPoiDetails
 * call with the same origin and callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError

class PoiDetailsAltErrorAdvertiser(private val fragment: PTRMapWidgetFragment,
                                   private val error: String,
                                   private val index: Int,
                                   private val text: String?,
                                   private val animationType: PTRMapAnimationType?,
                                   private val callback: ((String?) -> Unit)?,
                                   private val origin: PTRPoiEventOrigin) : ((PTRListener) -> Unit) {

    override fun invoke(ptrListener: PTRListener) {
        // failedReason carries the raw error string while the error kind stays fixed.
        fragment.advertiseFailureToListener(
                error = PTRError.NoPoi,
                errorAction = PoiDetailsAltRetryAction(index, text, animationType, fragment, callback, origin),
                ptrListener = ptrListener,
                failedReason = error)

    }
}
