/*
 * Turns one failure message into an advertisement to every listener. Each listener gets an
 * ErrorAdvertiseAction with the current errorRef error and a retry of the same site and POI
 * request.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.poi.models.Poi
import kotlin.jvm.internal.Ref

/** Single-string error sink for the [showPathFinding] pipeline. Advertises the failure to all listeners. */
internal class ErrorMessageHandler(
    private val fragment: PTRMapWidgetFragment,
    private val errorRef: Ref.ObjectRef<PTRError>,
    private val site: Site,
    private val poi: Poi,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : (String) -> Unit {

    /**
     * errorRef is read only when each ErrorAdvertiseAction runs, so it carries whatever value was
     * stored before this call.
     */
    override fun invoke(msg: String) {
        fragment.advertise(
            ErrorAdvertiseAction(
                fragment, errorRef, msg, site, poi, animationType, callback
            )
        )
    }
}
