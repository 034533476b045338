/*
 * Reacts to the path-finding view's close and shown events for a map widget fragment that it holds
 * only weakly. A close tap is routed by `isDestinationReached` to an arrival branch or an
 * in-progress branch, and each branch posts its UI work through the fragment's executor to a
 * companion function. Both companion functions hide the path-finding view, zero the map
 * container's margins, fade the level selector back in and restore either search or a zero bottom
 * margin. The in-progress branch also drops the path session and refocuses the footer's POI. The
 * shown event sizes the fragment's bottom margin to the navigation footer.
 */
package com.brabevel.core.map.handlers

import android.view.ViewGroup
import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.map.helpers.extensions.setMargins
import com.brabevel.core.map.models.events_listeners.PathFindingEventsListener
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.pathfinding.NavigationFooterView
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import java.lang.ref.WeakReference

open class PathFindingEventsHandler(
    fragment: PTRMapWidgetFragment
) : PathFindingEventsListener {
    /**
     * Every entry point returns quietly once the fragment has been collected, so the handler never
     * keeps it alive.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun pathFindingDidTapClose() {
        val fragment = fragmentRef.get() ?: return
        val binding = fragment.mapWidgetBinding
        if (binding == null) {
            Plog.e("ViewBinding is null")
            return
        }

        // This flag alone picks the branch; either branch ends with the path-finding view hidden.
        if (binding.pathFindingView.isDestinationReached) {
            handleDidTapCloseWhenArrived()
        } else {
            handleDidTapCloseWhileInProgress()
        }
    }

    open fun handleDidTapCloseWhenArrived() {
        val fragment = fragmentRef.get() ?: return
        // The view changes are posted through the executor so they run on the UI thread, whichever
        // thread delivered the event.
        fragment.executor.runOnUiThread(
            Runnable {
                finishCloseWhenArrived(
                    fragment,
                    this
                )
            }
        )
    }

    open fun handleDidTapCloseWhileInProgress() {
        // With no active session nothing is posted, so the path-finding UI stays as it is and only
        // a warning is logged.
        val currentPathSession = fragmentRef.get()?.mapFragment?.currentPathSession
        if (currentPathSession == null) {
            Plog.w("No path session in progress. Do not need to reset.")
            return
        }

        // The fragment is read again because it may have been collected since the session check.
        val fragment = fragmentRef.get() ?: return
        fragment.executor.runOnUiThread(
            Runnable {
                finishCloseWhileInProgress(
                    fragment,
                    this
                )
            }
        )
    }

    override fun pathFindingDidShown() {
        val fragment = this.fragmentRef.get()
        // If any link in this chain is null, no margin is applied.
        fragment?.mapWidgetBinding?.pathFindingView?.binding?.navigationFooterView?.also {
            // Posting defers the measurement until after the footer's layout pass, so
            // `measuredHeight` reflects its laid-out size rather than a possibly zero pre-layout
            // value.
            it.post {
                applyFooterMargin(
                    this,
                    it
                )
            }
        }
    }

    private companion object {
        private fun applyFooterMargin(
            handler: PathFindingEventsHandler,
            navigationFooterView: NavigationFooterView
        ) {
            // The fragment is re-read through the handler because it may have gone away between
            // posting and running.
            val fragment = handler.fragmentRef.get() ?: return
            val height = navigationFooterView.measuredHeight
            fragment.setBottomMargin(height)
        }

        private fun finishCloseWhenArrived(
            fragment: PTRMapWidgetFragment,
            handler: PathFindingEventsHandler
        ) {
            val binding = fragment.mapWidgetBinding
            if (binding == null) {
                Plog.e("ViewBinding is null")
                return
            }

            val mapFragment = fragment.mapFragment;
            val highlight = mapFragment?.highlightedPoi
            // The POI is unhighlighted only when both the map fragment and a highlighted POI
            // exist.
            if (mapFragment != null && highlight != null) {
                mapFragment.unhighlightPoi(highlight)
            }

            val configuration = fragment.widgetConfig;
            val searchFragment = fragment.searchFragment;
            // A null configuration counts as search enabled, so search is cleared, its layout
            // stack emptied and shown; only an explicit disabled config zeroes the bottom margin
            // instead.
            if (configuration != null && !configuration.isSearchEnabled) {
                handler.fragmentRef.get()?.setBottomMargin(0)
            } else {
                searchFragment?.clear()
                searchFragment?.clearSearchLayoutStack()
                searchFragment?.show()
            }

            binding.pathFindingView.hide()
            (fragment.mapFragment?.mapView?.parent as ViewGroup).setMargins(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0
            )
            binding.levelSelectorView.fadeIn()
        }

        private fun finishCloseWhileInProgress(
            fragment: PTRMapWidgetFragment,
            handler: PathFindingEventsHandler
        ) {
            val binding = fragment.mapWidgetBinding
            if (binding == null) {
                Plog.e("ViewBinding is null")
                return
            }

            // Replacing the session with null ends the current path session before the UI is torn
            // down.
            handler.fragmentRef.get()?.mapFragment?.pathWorker?.replaceSession(null)
            val searchFragment = fragment.searchFragment;
                // Unlike the arrival branch, search is shown here without being cleared, and
                // regardless of configuration.
                searchFragment?.show()
            binding.pathFindingView.hide()
            (fragment.mapFragment?.mapView?.parent as ViewGroup).setMargins(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0
            )
            binding.levelSelectorView.fadeIn()

            val configuration = fragment.widgetConfig;
            if (configuration != null && !configuration.isSearchEnabled) {
                handler.fragmentRef.get()?.setBottomMargin(0)
            }

            // The footer model's marker decides what gets refocused after closing.
            val markerToFocus =
                binding
                    .pathFindingView
                    .binding
                    .navigationFooterView
                    .getNavigationFooterModel()
                    ?.ptrMapViewMarker

            markerToFocus?.let { markerToFocusNonNull ->
                val poi = if (markerToFocusNonNull is Poi) markerToFocusNonNull else null
                if (poi != null) {
                    // If the path came from "take me there" in search, the search returns to its
                    // last state; otherwise the POI is reopened by id with `Unknown` as its
                    // origin.
                    if (searchFragment != null && searchFragment.isTakeMeThereTapped) {
                        searchFragment.redirectToLastActiveState()
                    } else {
                        fragment.onPoiClicked(
                            poi.id,
                            true,
                            true,
                            completion = null,
                            origin = PTRPoiEventOrigin.Unknown
                        )
                    }
                }
            }
        }
    }
}
