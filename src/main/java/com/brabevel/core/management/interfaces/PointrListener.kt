package com.brabevel.core.management.interfaces

import com.brabevel.core.management.Pointr

/**
 * Told each time the state of the SDK changes (starting, running, failed, off).
 */
interface PointrListener {
    fun onStateUpdated(state: Pointr.State?)
}
