/*
 * Holds a set of listeners and runs a caller-supplied AdvertiseFunction on each one. Changes
 * replace the whole set under lock rather than editing it, and advertise iterates under the same
 * lock.
 */
package com.brabevel.core.util

import com.brabevel.core.management.interfaces.Advertiser
import java.util.Collections
import java.util.HashSet

open class PTRAdvertiserImpl<T> : Advertiser<T> {
    var listeners: Set<T> = Collections.synchronizedSet(HashSet<T>())
    val lock = Any()

    override fun addListener(listener: T) {
        synchronized(lock) {
            // plus returns a new set, so adding a listener already present leaves the contents
            // unchanged.
            listeners = listeners + listener
        }
    }

    fun advertise(advertiserFunction: AdvertiseFunction<T>) {
        synchronized(lock) {
            listeners.forEach { listener ->
                advertiserFunction.advertise(listener)
            }
        }
    }

    fun isListenersEmpty(): Boolean {
        synchronized(lock) {
            return listeners.isEmpty()
        }
    }

    fun removeAllListeners() {
        synchronized(lock) {
            listeners = setOf()
        }
    }

    override fun removeListener(listener: T) {
        synchronized(lock) {
            listeners = listeners - listener
        }
    }
}
