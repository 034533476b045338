package com.brabevel

import com.brabevel.core.connectivity.NetworkProxy

/**
 * Notifies all [NetworkProxy.Listener] implementations
 * that network connection is lost.
 */
internal object ConnectionLostNotifier : (@JvmSuppressWildcards NetworkProxy.Listener) -> Unit {

    override fun invoke(listener: NetworkProxy.Listener) {
        // Sends the same false as ConnectionUnavailableNotifier, so listeners cannot tell lost
        // from unavailable.
        listener.onConnectionStateChange(false)
    }
}
