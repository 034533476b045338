/*
 * Receives the result of findPath for a site and POI and takes one of three branches: missing
 * site, missing POI, or a found POI with or without a path. A failure branch logs the trace,
 * reports it through onError and posts the callback on the fragment's executorService. The
 * missing-site and missing-POI branches first store NoSite or NoPoi in the shared errorRef. The
 * missing-POI and missing-path branches then fall back to showing the site or the POI details.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.Poi
import kotlin.jvm.internal.Ref

/** Handles the result of a path search to a POI. Shows the resolved [PathSession], or on failure records the error,
 *  reports it and falls back to showing the POI details or the site. */
internal class PathFindingResultHandler(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?,
    private val onError: (msg: String) -> Unit,
    private val errorRef: Ref.ObjectRef<PTRError>
) : (PathSession?, Poi?, Site?, String?) -> Unit {

    /**
     * Branches are checked in order, so a null site takes priority even when poi is also null. In
     * any failure branch, a null failureTrace means nothing at all happens, including no fallback
     * view.
     */
    override fun invoke(pathSession: PathSession?, poi: Poi?, site: Site?, failureTrace: String?) {
        when {
            site == null -> {
                failureTrace?.let {
                    Plog.e(it)
                    // This is set before onError runs, so anything that reads errorRef during that
                    // call sees NoSite rather than the earlier value.
                    errorRef.element = PTRError.NoSite
                    onError.invoke(it)
                    fragment.executorService.submit { notifySiteFailure(callback, it) }
                }
            }

            poi == null -> {
                failureTrace?.let {
                    Plog.e(it)
                    errorRef.element = PTRError.NoPoi
                    onError.invoke(it)
                    fragment.executorService.submit { notifyPoiFailure(callback, it) }
                    fragment.showSite(site, animationType)
                }
            }

            else -> {
                // The POI is highlighted before the path check, so it stays highlighted even if no
                // path was found.
                fragment.mapFragment?.highlightPoi(poi)
                if (pathSession != null) {
                    fragment.showPathFinding(pathSession, animationType, callback)
                } else {
                    // errorRef is not touched here, so onError reports whatever value it already
                    // holds, which PathFindingRoutine sets to NoPath.
                    failureTrace?.let {
                        Plog.e(it)
                        onError.invoke(it)
                        fragment.executorService.submit { notifyFailure(callback, it) }
                        fragment.showPoiDetails(poi, animationType)
                    }
                }
            }
        }
    }

    private fun notifyFailure(callback: ((String?) -> Unit)?, it: String) {
        callback?.invoke(it)
    }

    private fun notifyPoiFailure(callback: ((String?) -> Unit)?, it: String) {
        callback?.invoke(it)
    }

    private fun notifySiteFailure(callback: ((String?) -> Unit)?, it: String) {
        // Only the site failure wraps the trace in a message. The POI and path failures pass the
        // raw trace.
        callback?.invoke("Could not show site due to: $it")
    }
}
