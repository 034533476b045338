/*
 * Starts a path search to a POI. It tells listeners that loading has started, resets the view,
 * then calls findPath with a result handler and an error handler that share one errorRef.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.poi.models.Poi
import kotlin.jvm.internal.Ref

/** Starts a path search to a destination POI at a site. */
internal class PathFindingRoutine(
    private val fragment: PTRMapWidgetFragment,
    private val poi: Poi,
    private val site: Site,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        fragment.advertise(StartLoadingNotifier)
        fragment.resetToDefaultViewingState()

        // The default is NoPath. The result handler replaces it with NoSite or NoPoi before
        // reporting those failures.
        val errorRef = Ref.ObjectRef<PTRError>().apply { element = PTRError.NoPath }
        val onError = ErrorMessageHandler(fragment, errorRef, site, poi, animationType, callback)
        fragment.mapActionWorker.findPath(
            poi,
            site,
            PathFindingResultHandler(fragment, animationType, callback, onError, errorRef)
        )
    }
}
