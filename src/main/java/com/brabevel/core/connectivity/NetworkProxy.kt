package com.brabevel.core.connectivity

/**
 * Tells listeners when the device's network connection comes and goes.
 */
interface NetworkProxy {
    interface Listener {
        fun onConnectionStateChange(isNetworkActive: Boolean)
    }
}
