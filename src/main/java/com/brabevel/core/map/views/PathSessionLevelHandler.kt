package com.brabevel.core.map.views

import android.view.ViewGroup
import com.brabevel.core.map.helpers.extensions.setMargins
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.Poi

/** Handles the result of showing the level of a path session: on failure advertises it and reports it to the
 *  callback, otherwise prepares the map for the path on the UI thread. */
internal class PathSessionLevelHandler(
    private val fragment: PTRMapWidgetFragment,
    private val session: PathSession,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : (String?) -> Unit {

    override fun invoke(levelFailureTrace: String?) {
        // A non-null trace means the level could not be shown, and null means success.
        if (levelFailureTrace != null) {
            Plog.e(levelFailureTrace)
            fragment.advertise(LevelFailureListener(fragment, levelFailureTrace, session, animationType, callback))
            // Listeners are advertised first. The callback then gets a prefixed message on the
            // executor.
            fragment.executorService.submit {
                notifyLevelFailure(callback, levelFailureTrace)
            }
        } else {
            // Map and view changes have to run on the UI thread.
            fragment.executor.runOnUiThread {
                prepareMapForPath(fragment, session, callback)
            }
        }
    }

    private companion object {

        /** Highlights the source POI, sets the path session, hides search and clears the map container margins. */
        fun prepareMapForPath(
            fragment: PTRMapWidgetFragment,
            pathSession: PathSession,
            callback: ((String?) -> Unit)?
        ) {
            // Without a view binding nothing is done, and the success callback is never invoked.
            fragment.mapWidgetBinding?.let {
                // Only a POI source is highlighted; other source types leave the highlighting as
                // it is.
                val poi = (pathSession.source as? Poi)

                poi?.let { fragment.mapFragment?.highlightPoi(it) }

                fragment.mapFragment?.setCurrentPathSession(pathSession)
                fragment.searchFragment?.hide()

                val parent =
                    (fragment.mapFragment?.mapView?.parent as? ViewGroup)

                val margins =
                    parent?.layoutParams as?
                            ViewGroup.MarginLayoutParams

                // Resets the margins when any side is non-zero or the params are not
                // MarginLayoutParams. A null parent is skipped.
                if ((margins == null ||
                    margins.bottomMargin != 0 ||
                    margins.topMargin != 0 ||
                    margins.leftMargin != 0 ||
                    margins.rightMargin != 0) && parent != null
                ) {
                    parent.setMargins(0, 0, 0, 0)
                }

                // Success is reported only after the map has been set up.
                fragment.executorService.submit {
                    completePathCallback(callback)
                }
            }
        }

        /** Reports success to the callback. */
        fun completePathCallback(callback: ((String?) -> Unit)?) {
            callback?.invoke(null)
        }

        /** Reports the level failure to the callback. */
        fun notifyLevelFailure(callback: ((String?) -> Unit)?, levelFailureTrace: String) {
            callback?.invoke("Could not show level due to: $levelFailureTrace")
        }
    }
}
