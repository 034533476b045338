/*
 * Listener action that reports a NoSite failure with the stored message to one listener, and hands
 * that listener a retry action that repeats the POI details request.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError

class NoSiteFailureCallback(private val fragment: PTRMapWidgetFragment,
                            private val message: String,
                            private val firstIdentifier: String,
                            private val secondIdentifier: String,
                            private val type: PTRMapAnimationType,
                            private val function: ((String) -> Unit)?,
) : (PTRListener) -> Unit {
    override operator fun invoke(ptrListener:PTRListener){
        // NoSiteRetryAction performs the same showPoiDetails call as NoPoiRetryAction; only the
        // reported error kind differs from NoPoiFailureCallback.
        fragment.advertiseFailureToListener(PTRError.NoSite, NoSiteRetryAction(
                fragment,
                firstIdentifier,
                function,
                secondIdentifier,
                type,
        ), ptrListener, message)

    }
}
