/*
 * Reacts to path-session callbacks by updating the map widget's navigation views, tracking mode,
 * drawn route and the window's keep-screen-on flag. Each UI callback reads the widget through a
 * weak reference, hands its work to mapDidEndLoadingTaskHandler, then runs it on the UI thread,
 * logging and stopping if the view binding is null. Init shows the navigation views, switches to
 * path tracking and centres the camera. Active and path calculations update the footer and redraw
 * the route. Failed, Aborted and Arrived return to location tracking and clear the fragment's
 * session and path. keepScreenOn and restoreScreen share wasKeepScreenOn, so the flag is only
 * cleared when this handler set it.
 */
package com.brabevel.core.map.handlers

import android.view.WindowManager
import com.brabevel.CameraController
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.models.events_listeners.PathUpdatesEventsListener
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.pathfinding.NavigationFooterView
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.pathfinding.session.PathSessionState
import java.lang.ref.WeakReference

class PathUpdatesEventHandler(mapWidget: PTRMapWidgetFragment): PathUpdatesEventsListener {

    /**
     * Held weakly so this listener does not keep the fragment alive; once the fragment is
     * collected, every callback below skips its UI work.
     */
    private val mapWidgetRef = WeakReference(mapWidget)

    /**
     * Stays null until keepScreenOn's UI block reads the window. True means the flag was already
     * set before navigation; false means keepScreenOn added it itself.
     */
    private var wasKeepScreenOn: Boolean? = null

    override fun onPathSession(pathSession: PathSession, state: PathSessionState) {
        when (state) {
            PathSessionState.Init -> {
                // prevent screen dimming when a path session is started
                keepScreenOn()

                // Screen dimming is handled straight away, while the view changes go through
                // mapDidEndLoadingTaskHandler and run later on the UI thread.
                mapWidgetRef.get()?.let { mapWidget ->
                    mapWidget.mapDidEndLoadingTaskHandler.handle {
                        mapWidget.executor.runOnUiThread {
                            val nullableBinding = mapWidget.mapWidgetBinding
                            // The binding is read only inside the UI block, because the view may
                            // have been torn down between the callback and this point.
                            if (nullableBinding == null) {
                                Plog.e("ViewBinding is null")
                                return@runOnUiThread
                            }

                            val binding = nullableBinding

                            binding.routeSummaryView.collapse()

                            val footerModel = NavigationFooterView.NavigationFooterModel(pathSession.destinationMarker)
                            binding.pathFindingView.setFooterModel(footerModel)
                            // A null widgetConfig hides the header and footer, since the
                            // comparison is against true and null is not true.
                            binding.pathFindingView.show(
                                mapWidget.widgetConfig?.isRouteHeaderViewEnabled() == true,
                                mapWidget.widgetConfig?.isRouteFooterViewEnabled() == true
                            )

                            mapWidget.mapFragment?.trackingModeWorker?.enablePathTracking()

                            val nullableLocation = mapWidget.mapFragment?.locationWorker?.currentLocation
                            // The camera only moves when a current location is known. A non-null
                            // callback argument is treated as a failure and only logged.
                            nullableLocation?.let { location ->
                                CameraController.animateToCoordinatesWithZoom(location.lat, location.lon, true) {
                                    if (it != null) {
                                        Plog.e("Unable to focus to location: ${location.lat}, ${location.lon}")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            PathSessionState.Active -> {
                mapWidgetRef.get()?.let { mapWidget ->
                    mapWidget.mapDidEndLoadingTaskHandler.handle {
                        mapWidget.executor.runOnUiThread {
                            val nullableBinding = mapWidget.mapWidgetBinding
                            if (nullableBinding == null) {
                                Plog.e("ViewBinding is null")
                                return@runOnUiThread
                            }

                            val binding = nullableBinding

                            // The footer is updated only for a non-null path, but drawPath below
                            // still receives currentPath even when it is null.
                            pathSession.currentPath?.let { path ->
                                binding.pathFindingView.binding.navigationFooterView.setPathModel(path)
                            }

                            mapWidgetRef.get()?.mapFragment?.pathWorker?.drawPath(pathSession.currentPath)
                        }
                    }
                }
            }
            PathSessionState.Failed,
            PathSessionState.Aborted,
            PathSessionState.Arrived -> {
                // Runs before the deferred UI block, so the screen flag is restored even if the
                // binding later turns out to be null.
                restoreScreen()

                // The live direction is captured now, so the Arrived view shows the value from the
                // time of the callback, not from when the UI block runs.
                val currentLiveDirection = pathSession.liveDirection

                mapWidgetRef.get()?.let { mapWidget ->
                    mapWidget.mapDidEndLoadingTaskHandler.handle {
                        mapWidget.executor.runOnUiThread {
                            val nullableBinding = mapWidget.mapWidgetBinding
                            if (nullableBinding == null) {
                                Plog.e("ViewBinding is null")
                                return@runOnUiThread
                            }

                            val binding = nullableBinding

                            mapWidget.mapFragment?.trackingModeWorker?.enableLocationTracking()

                            // Arrived shows the destination-reached state. Failed and Aborted both
                            // go through the close-while-in-progress handling, and Failed also
                            // shows the path error.
                            if (state == PathSessionState.Arrived) {
                                binding.pathFindingView.onDestinationReached(currentLiveDirection)
                            } else {
                                mapWidget.pathFindingEventsHandler?.handleDidTapCloseWhileInProgress()
                            }

                            if (state == PathSessionState.Failed) {
                                mapWidget.showFailedToCalculatePathError()
                            }

                            // The session and path are cleared last, after the views have used
                            // them.
                            mapWidget.mapFragment?.currentPathSession = null
                            mapWidget.mapFragment?.currentPath = null
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Uses the same steps as the Active state. The footer and drawn route come from
     * pathSession.currentPath, not from the calculatedPath argument.
     */
    override fun onPathSession(pathSession: PathSession, calculatedPath: Path) {
        mapWidgetRef.get()?.let { mapWidget ->
            mapWidget.mapDidEndLoadingTaskHandler.handle {
                mapWidget.executor.runOnUiThread {
                    val nullableBinding = mapWidget.mapWidgetBinding
                    if (nullableBinding == null) {
                        Plog.e("ViewBinding is null")
                        return@runOnUiThread
                    }

                    val binding = nullableBinding

                    pathSession.currentPath?.let { path ->
                        binding.pathFindingView.binding.navigationFooterView.setPathModel(path)
                    }

                    mapWidgetRef.get()?.mapFragment?.pathWorker?.drawPath(pathSession.currentPath)
                }
            }
        }
    }

    // prevent screen dimming when a path session is started
    fun keepScreenOn() {
        // Returns early only when disableScreenDimDuringWayfinding is explicitly false. A missing
        // configuration, or any other value, lets the flag be set.
        val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration
        userInterfaceConfiguration?.let { interfaceConfiguration ->
                if (interfaceConfiguration.disableScreenDimDuringWayfinding == false) {
                    return
                }
        }

        mapWidgetRef.get()?.let { mapWidget ->
            mapWidget.executor.runOnUiThread {
                val window = mapWidget.activity?.window ?: return@runOnUiThread
                // Records whether the flag was already on. For example, if another screen had set
                // it, the value is true and restoreScreen will later leave it in place.
                wasKeepScreenOn = (window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
                if (wasKeepScreenOn == true) return@runOnUiThread
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    // restores screen dimming when a path session is ended
    fun restoreScreen() {
        // Uses the same configuration check as keepScreenOn, so the two methods skip or act
        // together as long as the setting does not change between them.
        val userInterfaceConfiguration = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration
        userInterfaceConfiguration?.let { interfaceConfiguration ->
            if (interfaceConfiguration.disableScreenDimDuringWayfinding == false) {
                return // screen dim is not disabled during wayfinding, nothing to restore
            }
        }

        // A wasKeepScreenOn of null, meaning keepScreenOn never reached the window, is treated the
        // same as true, and the flag is not touched.
        mapWidgetRef.get()?.let { mapWidget ->
            mapWidget.executor.runOnUiThread {
                // only clear the flag when keepScreenOn found it unset and added it
                if (wasKeepScreenOn != false) {
                    return@runOnUiThread
                }
                val window = mapWidget.activity?.window ?: return@runOnUiThread
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun onLiveDirectionUpdate(pathSession: PathSession, liveDirection: LiveDirection) {
        this.mapWidgetRef.get()?.let { mapWidget ->
            mapWidget.mapDidEndLoadingTaskHandler.handle {
                mapWidget.executor.runOnUiThread {
                    val nullableBinding = mapWidget.mapWidgetBinding
                    if (nullableBinding == null) {
                        Plog.e("ViewBinding is null")
                        return@runOnUiThread
                    }

                    val binding = nullableBinding

                    // The header receives the latest direction and the route's walking distance.
                    // It falls back to 0.0 when the session has no current path.
                    binding.pathFindingView.setHeaderModel(
                        liveDirection,
                        pathSession.currentPath?.walkingDistance ?: 0.0
                    )
                }
            }
        }
    }
}
