/*
 * Carries platform connectivity changes into a native coordinator. Construction gives the native
 * side a new NetworkService for its HTTP requests. start registers this object with the
 * NetworkMonitor, and each onConnectionStateChange callback then pushes the reported state to
 * native code through setHasInternet0. stop unregisters it again. The started flag turns a
 * repeated start or stop into a log line, so the listener is never added or removed twice.
 */
package com.brabevel.core.connectivity

import com.brabevel.NetworkMonitor
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.CppSharedPtr
import java.util.concurrent.atomic.AtomicBoolean

class NetworkCoordinator(
    private val cppNetworkCoordinator: CppSharedPtr,
    private val networkProxy: NetworkMonitor
) : NetworkProxy.Listener {

    private fun setNetworkService0(networkCoordinator: CppSharedPtr, networkService: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("NetworkCoordinator.setNetworkService0", arrayOf<Any?>(networkCoordinator, networkService))
    }
    private fun setHasInternet0(networkCoordinator: CppSharedPtr, hasInternet: Boolean) {
        com.brabevel.multiplatform.Multiplatform.call("NetworkCoordinator.setHasInternet0", arrayOf<Any?>(networkCoordinator, hasInternet))
    }
    /**
     * Starts false, so the first start registers the listener and a stop before any start only
     * logs.
     */
    private val started: AtomicBoolean = AtomicBoolean(false)

    init {
        // Runs once per coordinator, so each instance hands the native side its own NetworkService
        // with its own HTTP client.
        setNetworkService0(cppNetworkCoordinator, NetworkService().cppSharedPtr)
    }

    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    fun start() {
        // compareAndSet checks and flips the flag in one atomic step, so two threads calling start
        // together register the listener only once.
        if (started.compareAndSet(false, true)) {
            networkProxy.addListener(this)
        } else {
            Plog.v("${NetworkCoordinator::class.java} is already started")
        }
    }

    fun stop() {
        // Only the call that moves the flag from true to false removes the listener.
        if (started.compareAndSet(true, false)) {
            networkProxy.removeListener(this)
        } else {
            Plog.v("${NetworkCoordinator::class.java} is already stopped")
        }
    }

    override fun onConnectionStateChange(isNetworkActive: Boolean) {
        Plog.v("Connection state change. New isNetworkAvailable = $isNetworkActive")
        // Every callback is forwarded as it comes, with no filtering of repeated states.
        setHasInternet0(cppNetworkCoordinator, isNetworkActive)
    }

}
