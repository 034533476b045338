package com.brabevel.core.debug

import android.location.Location
import java.lang.ref.WeakReference

/**
 * Feeds the GPS fix every second until finishTimeStamp (epoch ms) has passed.
 */
internal class GpsSimulationTask(
    private val debugRef: WeakReference<PointrDebug>,
    private val location: Location,
    private val finishTimeStamp: Long
) : Runnable {
    /**
     * The debug object is held weakly, so the loop ends once it is collected. The time check comes
     * after feeding, so at least one fix goes out. With the finish 2.5 s ahead, fixes go out at
     * about 0, 1, 2 and 3 s. An interrupt ends the task.
     */
    override fun run() {
        while (true) {
            val debug = debugRef.get() ?: return
            // The timestamp is refreshed on each pass, so every fix carries the current time.
            location.time = System.currentTimeMillis()
            debug.locationDataSupplierImpl.onGpsLocationReceived(location)
            if (System.currentTimeMillis() >= finishTimeStamp) return
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
