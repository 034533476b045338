/*
 * Listener action that reports a NoSite failure with the stored message to one listener, paired
 * with a retry that repeats the lookup by internal and external identifier.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError

class PoiNoSiteFailureCallback(private val fragment: PTRMapWidgetFragment,
                               private val message: String,
                               private val poiInternalId: Int,
                               private val poiExternalId: String,
                               private val type: PTRMapAnimationType,
                               private val function: ((String) -> Unit)?,
                               private val origin: PTRPoiEventOrigin,
) : (PTRListener) -> Unit {
    override operator fun invoke(ptrListener:PTRListener) {
        // Unlike NoSiteFailureCallback, the retry is PoiDetailsRetryAction, which keeps the event
        // origin and the integer internal identifier.
        fragment.advertiseFailureToListener(PTRError.NoSite, PoiDetailsRetryAction(
                poiInternalId,
                origin,
                type,
                fragment,
                poiExternalId,
                function,
        ), ptrListener, message)
    }
}
