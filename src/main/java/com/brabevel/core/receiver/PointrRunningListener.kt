package com.brabevel.core.receiver

import com.brabevel.core.management.Pointr
import com.brabevel.core.management.interfaces.PointrListener
import java.util.concurrent.Semaphore

/**
 * Releases the semaphore once the SDK reports RUNNING, and then stops listening.
 */
internal class PointrRunningListener(private val semaphore: Semaphore, private val pointr: Pointr) : PointrListener {
    override fun onStateUpdated(state: Pointr.State?) {
        if (state == Pointr.State.RUNNING) {
            pointr.removeListener(this)
            semaphore.release()
        }
    }
}
