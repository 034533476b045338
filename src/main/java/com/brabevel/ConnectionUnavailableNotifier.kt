package com.brabevel

import com.brabevel.core.connectivity.NetworkProxy

/**
 * Notifies all [NetworkProxy.Listener] implementations
 * that network connection is unavailable.
 */
internal object ConnectionUnavailableNotifier : (@JvmSuppressWildcards NetworkProxy.Listener) -> Unit {

    override fun invoke(listener: NetworkProxy.Listener) {
        // Sends the same false as ConnectionLostNotifier, so listeners see no distinction between
        // the two.
        listener.onConnectionStateChange(false)
    }
}
