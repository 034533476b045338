/*
 * Runs navigation to a POI on one background thread. It checks the map widget's current location
 * and waits for the path manager to become ready for that location's site. It then either
 * calculates a path or starts a path session and reports the result through the callback. Each new
 * request interrupts the previous pending task, and a cancel flag is checked after the wait.
 * Failures send an error message to the callback; all except the site-less case also post an error
 * dialog whose try-again button reruns navigateToPoi with the same arguments.
 */
package com.brabevel

import android.content.DialogInterface
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.poi.models.PoiContainer
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.util.PointrExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Navigates to a particular POI from the current location, waiting for the path manager to be ready for the current site if necessary
 *
 */
class PathNavigator {
    private val executor = PointrExecutor(PathNavigator::class.java.toString())
    /**
     * Upper bound on waiting for site readiness; when it expires, navigation carries on instead of
     * failing.
     */
    private var timeoutSeconds = 60L //default timeout 1 minute
    /**
     * Set by cancelNavigation and cleared at the start of each navigateToPoi; the background task
     * reads it only after the wait.
     */
    private var cancelled: Boolean = false
    private var pendingTask: Future<*>? = null //cancelled when a new navigation is started or on cancelNavigation()
    /**
     * A single thread, so at most one navigation task runs at a time and later submissions queue
     * behind it.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Cancels all started navigation tasks
     */
    fun cancelNavigation() {
        cancelled = true
        // Interrupting the task makes a pending semaphore wait throw, so the task removes its
        // listener and exits without calling the callback.
        pendingTask?.cancel(true)
        executor.cancelJobs()
    }

    fun isCancelled() = cancelled

    /**
     * The callback gets an error message, or a path when containWholePath is true, or a path
     * session otherwise; results from background work arrive on the executor thread, while
     * location failures are reported synchronously on the caller's thread.
     */
    fun navigateToPoi(
        mapWidget: PTRMapWidgetFragment,
        poi: Poi,
        containWholePath: Boolean,
        callback: ((String?, Path?, PathSession?) -> Unit)?
    ) {

        // Reset first so that a cancel from an earlier request does not stop this one; a later
        // cancelNavigation still can.
        cancelled = false

        val locationWorker = mapWidget.mapFragment?.locationWorker ?: null
        val currentLocation = locationWorker?.currentLocation

        if (currentLocation != null) {
            if (currentLocation.isValid()) {
                val currentLocationSite = currentLocation.site

                if (currentLocationSite != null) {
                    // Only the newest request survives: the previous task is interrupted before
                    // the new one is queued.
                    pendingTask?.cancel(true)
                    pendingTask = executorService.submit {
                        // Starts with zero permits, so tryAcquire blocks until the listener
                        // releases a permit or the timeout passes.
                        val siteReadySemaphore = Semaphore(0)
                        val pathManager = Pointr.getPointr()?.pathManager
                        val siteReadyListener = SiteReadyListener(
                            currentLocationSite,
                            pathManager,
                            siteReadySemaphore
                        )

                        // The listener is registered before the readiness check so that a ready
                        // event arriving between the two is not lost.
                        pathManager?.addListener(siteReadyListener)

                        if (pathManager?.isReadyForSite(currentLocationSite) == true) {
                            pathManager.removeListener(siteReadyListener)
                        } else {
                            //waiting till site is ready
                            val acquired = try {
                                siteReadySemaphore.tryAcquire(timeoutSeconds, TimeUnit.SECONDS)
                            } catch (e: InterruptedException) {
                                pathManager?.removeListener(siteReadyListener)
                                return@submit
                            }
                            // On timeout the listener is removed and execution continues to path
                            // work. With a null path manager no listener is ever registered, so
                            // the task waits the full 60 seconds by default and then reports the
                            // calculation or session failure.
                            if (!acquired) {
                                pathManager?.removeListener(siteReadyListener)
                                siteReadySemaphore.release()
                            }
                        }

                        //at this point the site is ready or waiting has timed out

                        if (cancelled || Thread.currentThread().isInterrupted) return@submit

                        // containWholePath selects a one-off path calculation; otherwise a full
                        // path session is started.
                        if (containWholePath) {
                            //only calculate the path
                            val path = pathManager?.calculatePath(listOf(poi)) ?: null
                            if (path != null) {
                                callback?.invoke(null, path, null)
                            } else {
                                callback?.invoke("Unable to calculate path", null, null)
                                //show retry dialog
                                mapWidget?.mapDidEndLoadingTaskHandler?.handle(
                                    ErrorDialogAction(mapWidget, mapWidget,
                                        DialogInterface.OnClickListener { dialog, which ->
                                            navigateToPoi(mapWidget, poi, containWholePath, callback)
                                            // A retry repeats every location check and replaces
                                            // any pending task, as a fresh call does.
                                            dialog.dismiss()
                                        })
                                )
                            }
                        } else {
                            val pathSession =
                                pathManager?.startPathSession(PoiContainer(poi)) ?: null
                            if (pathSession != null) {
                                callback?.invoke(null, null, pathSession)
                            } else {
                                callback?.invoke("Unable to start path session", null, null)
                                //show retry dialog
                                mapWidget?.mapDidEndLoadingTaskHandler?.handle(
                                    ErrorDialogAction(mapWidget, mapWidget,
                                        DialogInterface.OnClickListener { dialog, which ->
                                            navigateToPoi(mapWidget, poi, containWholePath, callback)
                                            dialog.dismiss()
                                        })
                                )
                            }
                        }
                    }
                } else {
                    // A valid location without a site gets only the callback message, with no
                    // retry dialog.
                    callback?.invoke("Location is out side of any site", null, null)
                }

            } else {
                // An invalid location is reported at once on the caller's thread and is followed
                // by a retry dialog.
                callback?.invoke("Location is not within a site", null, null)
                //show retry dialog
                mapWidget?.mapDidEndLoadingTaskHandler?.handle(
                    ErrorDialogAction(mapWidget, mapWidget,
                        DialogInterface.OnClickListener { dialog, which ->
                            navigateToPoi(mapWidget, poi, containWholePath, callback)
                            dialog.dismiss()

                        })
                )
            }
        } else {
            // Reached when there is no current location, including when the map fragment or
            // location worker is null.
            callback?.invoke("Not valid location", null, null)
            //show retry dialog
            mapWidget?.mapDidEndLoadingTaskHandler?.handle(
                ErrorDialogAction(mapWidget, mapWidget,
                    DialogInterface.OnClickListener { dialog, which ->
                        navigateToPoi(mapWidget, poi, containWholePath, callback)
                        dialog.dismiss()
                    })
            )
        }
    }

}
