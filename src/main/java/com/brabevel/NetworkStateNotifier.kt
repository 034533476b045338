/*
 * Function object that checks connectivity through NetworkMonitor.isNetworkConnected on each call,
 * not when built, and passes the result to one listener.
 */
package com.brabevel

import android.net.ConnectivityManager
import com.brabevel.core.connectivity.NetworkProxy

/**
 * Notifies all [NetworkProxy.Listener] implementations
 * whether network is connected or not.
 */
internal class NetworkStateNotifier(private val monitor: NetworkMonitor,
                                   private val manager: ConnectivityManager?) :
    (@JvmSuppressWildcards NetworkProxy.Listener) -> Unit {

    override fun invoke(listener: NetworkProxy.Listener) {
        // True only if the active network has Wi-Fi, cellular or Ethernet transport; a null
        // manager yields false.
        listener.onConnectionStateChange(NetworkMonitor.isNetworkConnected(monitor,manager))
    }
}
