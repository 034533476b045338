/*
 * Keeps one native listener handle per Kotlin listener. The subclass creates the handle when a
 * listener is registered and releases it when the listener is unregistered. The map is only
 * touched inside synchronized methods, and the Advertiser addListener and removeListener calls
 * delegate to these methods.
 */
package com.brabevel

import android.util.ArrayMap
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.util.CppSharedPtr

abstract class BaseAdvertiser<T : PTRListener>(@JvmField val nativeRef: CppSharedPtr) : Advertiser<T> {

    private val listenerMap : MutableMap<T, CppSharedPtr> = ArrayMap()

    /**
     * Registering the same listener twice returns early, so a second native listener is never
     * created.
     */
    @Synchronized fun registerListener(listener: T) {
        if(this.listenerMap.containsKey(listener)) {
            return
        }
        this.listenerMap[listener] = this.createNativeListener(this.nativeRef, listener)
    }

    abstract fun createNativeListener(nativeRef: CppSharedPtr, listener: T) : CppSharedPtr

    override fun addListener(listener: T) {
        this.registerListener(listener)
    }

    @Synchronized fun unregisterListener(listener: T) {
        // Unknown listeners give null here, so removeListener0 runs only for a handle this class
        // created.
        this.listenerMap.remove(listener)?.run {
            this@BaseAdvertiser.removeListener0(this@BaseAdvertiser.nativeRef, this)
        }
    }

    abstract fun removeListener0(nativeRef: CppSharedPtr, listenerRef: CppSharedPtr)

    override fun removeListener(listener: T) {
        this.unregisterListener(listener)
    }
}
