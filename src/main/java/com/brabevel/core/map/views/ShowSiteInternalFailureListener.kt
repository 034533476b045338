/*
 * Action run for one listener that reports a NoSite failure with the stored message. It attaches a
 * retry that repeats the internal-id show with the same id, animation and original onComplete.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError

internal class ShowSiteInternalFailureListener(
    private val fragment: PTRMapWidgetFragment,
    private val message: String?,
    private val siteInternalId: Int,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit
) : ((PTRListener) -> Unit) {

    override fun invoke(ptrListener: PTRListener) {
        fragment.advertiseFailureToListener(
            PTRError.NoSite,
            ShowSiteInternalRetryAction(
                fragment,
                siteInternalId,
                animationType,
                onComplete
            ),
            ptrListener,
            message
        )
    }
}
