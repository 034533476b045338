package com.brabevel

import android.net.ConnectivityManager
import android.net.Network
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.internal.advertise

/**
 * A custom implementation of [ConnectivityManager.NetworkCallback] that handles network connectivity events
 * and notifies registered [NetworkProxy.Listener]s about changes in the network connection state.
 *
 * @property owner The [NetworkMonitor] instance that manages and dispatches network change events.
 *
 * This callback is triggered when:
 * - A network becomes available (`onAvailable`)
 * - A network is lost (`onLost`)
 * - No network is available (`onUnavailable`)
 */
class NetworkStateCallback(private val owner: NetworkMonitor) :
    ConnectivityManager.NetworkCallback() {

    /**
     * Called when a network is available (connected).
     *
     * @param network The [Network] that became available.
     */
    override fun onAvailable(network: Network) {
        // The base method runs first, then listeners are notified. As NetworkMonitor registers
        // this callback with its handler, these methods run on that background thread, not the
        // main thread.
        super.onAvailable(network)
        Plog.v("Network connection is available")
        // Any new default network counts as restored, without checking which transport it uses.
        owner.advertise(ConnectionRestoredNotifier)
    }

    /**
     * Called when a network is lost (disconnected).
     *
     * @param network The [Network] that has been lost.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        Plog.v("Network connection is lost")
        // Lost and unavailable both end up as false, so listeners see only connected or not.
        owner.advertise(ConnectionLostNotifier)
    }

    /**
     * Called when no network is available.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        Plog.v("Network connection is unavailable")
        owner.advertise(ConnectionUnavailableNotifier)
    }
}
