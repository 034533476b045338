/*
 * Reapplies `PATH_TRACKING` mode on the fragment's map 3000 ms after `start`, and the timer task
 * re-arms itself through `reset` for as long as a path session exists. `cancel` and `start`
 * synchronize on the handler, and the timer's identity is checked so that a stale task does not
 * reschedule.
 */
package com.brabevel.core.map.handlers

import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.views.PTRMapWidgetFragment
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class PathTrackingModeFocusHandler(
    val mapWidgetFragment: WeakReference<PTRMapWidgetFragment>
) {
    /**
     * Null when no refocus is pending.
     */
    private var timer: Timer? = null

    @Synchronized
    fun cancel() {
        try {
            timer?.cancel()
        } catch (e: Exception) {

        }
        timer = null
    }

    fun reset() {
        cancel()

        val fragment = mapWidgetFragment.get() ?: return
        // If there is no fragment or no path session, the handler stays cancelled and the repeat
        // cycle stops.
        val currentPathSession = fragment.mapFragment?.currentPathSession ?: return

        start()
    }

    @Synchronized
    fun start() {
        cancel()

        val newTimer = Timer()
        timer = newTimer
        // This is a one-shot 3000 ms delay; repetition comes only from `reset` in `run`.
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                mapWidgetFragment.get()?.mapFragment?.trackingModeWorker?.applyTrackingMode(
                    MapTrackingMode.PATH_TRACKING
                )
                synchronized(this@PathTrackingModeFocusHandler) {
                    // If `cancel` or a newer `start` replaced the timer in the meantime, the
                    // identity check fails and this task does not reschedule.
                    if (timer === newTimer) reset()
                }
            }
        }, 3000)
    }
}
