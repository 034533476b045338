package com.brabevel

import com.brabevel.core.connectivity.NetworkProxy

/**
 * Notifies all [NetworkProxy.Listener] implementations
 * that network connection is restored.
 */
internal object ConnectionRestoredNotifier : (@JvmSuppressWildcards NetworkProxy.Listener) -> Unit {

    override fun invoke(listener: NetworkProxy.Listener) {
        // Always reports true; no capability of the restored network is checked here.
        listener.onConnectionStateChange(true)
    }
}
