/*
 * Interprets a path-finding outcome given as a session, destination POI, site and error message.
 * With both site and POI present, it highlights the POI and then either shows the path or, lacking
 * a session, reports the error and shows the POI details. A missing POI or site records NoPoi or
 * NoSite in the shared errorRef before onError runs. Callback notifications are submitted to the
 * fragment's executor instead of running inline.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.Poi
import kotlin.jvm.internal.Ref

internal class ShowPathFindingResultHandler(
    private val fragment: PTRMapWidgetFragment,
    private val type: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?,
    private val onError: (String) -> Unit,
    private val errorRef: Ref.ObjectRef<PTRError>
) : (PathSession?, Poi?, Site?, String?) -> Unit {

    override operator fun invoke(session: PathSession?, poi: Poi?, site: Site?, errorMessage: String?) {
        // Branches nest as site, then POI, then session. Every failure branch runs only when
        // errorMessage is non-null, so a missing value with a null message does nothing further.
        site?.let {
            poi?.let { destination ->
                fragment.mapFragment?.highlightPoi(destination)
                // The POI is highlighted before the session check, so it stays highlighted even
                // when no path could be built.
                session?.let {
                    fragment.showPathFinding(it, type, callback)
                } ?: errorMessage?.let {
                    Plog.e(it)
                    this.onError(errorMessage)

                    // The path-failure branch leaves errorRef unchanged, unlike the POI and site
                    // branches.
                    fragment.executorService.submit { notifyPathFailed(callback, errorMessage) }

                    // After the error is reported, the destination's details are shown instead of
                    // a path.
                    fragment.showPoiDetails(destination, type)
                }
            } ?: errorMessage?.let {
                Plog.e(errorMessage)
                // Stored before onError, so anything onError triggers already sees NoPoi.
                errorRef.element = PTRError.NoPoi
                this.onError(errorMessage)

                fragment.executorService.submit { notifyPoiFailed(callback, errorMessage) }

                // Without a POI, the site is shown with the requested animation type.
                fragment.showSite(site, type)
            }
        } ?: errorMessage?.let {
            Plog.e(it)
            // With no site, nothing is shown on the map; only logging, onError and the callback
            // run.
            errorRef.element = PTRError.NoSite
            this.onError(errorMessage)

            fragment.executorService.submit { notifySiteFailed(callback, errorMessage) }
        }
    }

    private fun notifyPathFailed(callback: ((String?) -> Unit)?, errorMessage: String) {
        callback?.invoke(errorMessage)
    }

    private fun notifyPoiFailed(callback: ((String?) -> Unit)?, errorMessage: String) {
        callback?.invoke(errorMessage)
    }

    private fun notifySiteFailed(callback: ((String?) -> Unit)?, errorMessage: String) {
        // Only the site failure wraps the message; for example, "timeout" becomes "Could not show
        // site due to: timeout".
        callback?.invoke("Could not show site due to: $errorMessage")
    }
}
