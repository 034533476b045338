package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.poi.models.Poi
import kotlin.jvm.internal.Ref

/** Per-listener dispatcher that advertises the error held in [errorRef] together with a retry of the same
 *  pathfinding request. */
internal class ErrorAdvertiseAction(
    private val fragment: PTRMapWidgetFragment,
    private val errorRef: Ref.ObjectRef<PTRError>,
    private val message: String,
    private val site: Site,
    private val poi: Poi,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : (PTRListener) -> Unit {

    /**
     * errorRef is read when each listener is dispatched, not at construction. So listeners see
     * whatever value the result handler set before advertising. Each listener gets its own retry
     * action.
     */
    override fun invoke(it: PTRListener) {
        fragment.advertiseFailureToListener(
            errorRef.element,
            RetryPathFindingAction(fragment, site, poi, animationType, callback),
            it,
            message
        )
    }
}
