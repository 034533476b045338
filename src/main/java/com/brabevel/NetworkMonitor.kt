package com.brabevel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.brabevel.core.connectivity.NetworkCoordinator
import com.brabevel.core.connectivity.NetworkProxy
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise

/**
 * A class responsible for monitoring network connectivity changes and notifying registered listeners.
 *
 * @param context The context used to access system network services.
 *
 * This class uses Android's [ConnectivityManager.NetworkCallback] to detect changes in network availability.
 * It ensures that only the first listener registers the network callback and releases it when all listeners are removed.
 */
class NetworkMonitor(private val context: Context) : PTRAdvertiserImpl<NetworkProxy.Listener>() {

    /**
     * A thread dedicated to processing network callback events.
     */
    private var callbackThread: HandlerThread? = null

    /**
     * A handler associated with [callbackThread] to execute network callbacks.
     */
    private var callbackHandler: Handler? = null

    /**
     * A callback that listens to network state changes.
     */
    private val networkCallback = NetworkStateCallback(this)

    /**
     * Adds a [NetworkProxy.Listener] to receive network connectivity updates.
     *
     * If this is the first listener, it registers the network callback.
     *
     * @param listener The listener to add.
     */
    override fun addListener(listener: NetworkProxy.Listener) {
        // Only a listener added to an empty set triggers registration and the initial state push;
        // later listeners get neither.
        if (isListenersEmpty()) {
            super.addListener(listener)

            // The thread is reused while it exists. removeListener nulls it, so re-adding after
            // the last removal starts a new one.
            if (callbackThread == null) {
                callbackThread = HandlerThread(NetworkCoordinator::class.java.toString(),
                    Process.THREAD_PRIORITY_BACKGROUND)
                callbackThread?.start()
                // If the looper is null, no handler exists and the network callback is never
                // registered below.
                callbackHandler = callbackThread?.looper?.let { Handler(it) }
            }

            // The service may come back null; then nothing is registered, and the initial state
            // reported below is false.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            // Passing the handler delivers all NetworkStateCallback events on callbackThread.
            callbackHandler?.let { callbackHandler ->
                cm?.registerDefaultNetworkCallback(networkCallback, callbackHandler)
            }

            // Pushes the current state at once, because the registered callback reports
            // asynchronously. At this point only the new listener is in the set.
            advertise(NetworkStateNotifier(this, cm))

        } else {
            super.addListener(listener)
        }
    }

    /**
     * Removes a [NetworkProxy.Listener].
     *
     * If no listeners remain, it unregisters the network callback and cleans up resources.
     *
     * @param listener The listener to remove.
     */
    override fun removeListener(listener: NetworkProxy.Listener) {
        // Removal comes first so that the emptiness check sees the set without this listener.
        super.removeListener(listener)

        if (isListenersEmpty()) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            try {
                // Android throws IllegalArgumentException for a callback that is not registered,
                // e.g. when registration was skipped or removal repeats on an empty set.
                cm?.unregisterNetworkCallback(networkCallback)
            } catch (e: IllegalArgumentException) {
                Plog.w("Error during unregistering network callback: ${e.message}")
            }

            if (callbackThread != null && callbackThread?.isAlive == true) {
                callbackThread?.interrupt()
                // quitSafely lets messages already due finish before the looper stops.
                callbackThread?.quitSafely()
            }
            callbackThread = null
            // Discards anything still queued on the handler before dropping it.
            callbackHandler?.removeCallbacksAndMessages(null)
            callbackHandler = null
        }
    }

    companion object {

        /**
         * Determines whether the device is currently connected to a network.
         *
         * @param monitor The [NetworkMonitor] instance.
         * @param manager The [ConnectivityManager] instance.
         * @return `true` if the device is connected to a WiFi, Cellular, or Ethernet network.
         */
        @JvmStatic
        fun isNetworkConnected(monitor: NetworkMonitor, manager: ConnectivityManager?): Boolean {
            val network: Network? = manager?.activeNetwork
            val networkCapabilities: NetworkCapabilities? = manager?.getNetworkCapabilities(network)

            // No active network gives null capabilities and so false. Only WiFi, cellular and
            // Ethernet transports count; any other transport reports not connected.
            return networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
    }
}
