/*
 * Action run for one listener that reports a NoSite failure with the stored message. It attaches a
 * retry that repeats the external-id show with the same id, animation and original onComplete.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError

internal class ShowSiteExternalFailureListener(
    private val fragment: PTRMapWidgetFragment,
    private val message: String?,
    private val siteExternalId: String,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit
) : ((PTRListener) -> Unit) {

    override fun invoke(ptrListener: PTRListener) {
        fragment.advertiseFailureToListener(
            PTRError.NoSite,
            ShowSiteExternalRetryAction(
                fragment,
                siteExternalId,
                animationType,
                onComplete
            ),
            ptrListener,
            message
        )
    }
}
