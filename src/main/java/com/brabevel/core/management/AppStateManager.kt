package com.brabevel.core.management

import com.brabevel.core.management.interfaces.Advertiser

/**
 * Follows the state of the app (created 1, resumed 2, background 3, started 7, paused 8; 0 while
 * unknown).
 */
interface AppStateManager : Advertiser<AppStateManager.Listener> {
    fun start()

    fun stop()

    val appState: Int

    interface Listener : PTRListener {
        fun onAppStateManagerChangeState(appState: Int, previousState: Int)
    }
}
