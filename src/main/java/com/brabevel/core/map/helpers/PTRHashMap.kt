/*
 * Keeps a key-value map whose reads and writes all go through one lock. Each write builds a new
 * map and swaps the reference, so a put to an existing key replaces its value. forEach runs the
 * callback while the lock is held.
 */
package com.brabevel.core.map.helpers

import java.util.Collections

class PTRHashMap<K, V> {

    val lock = (Any())
    var map : Map<K, V> = Collections.synchronizedMap(hashMapOf())

    operator fun get(key : K?) : V? = synchronized(lock) {
        return map[key]
    }

    operator fun set(key : K, value : V) = put(key, value)

    fun put(key : K, value : V) = synchronized(lock) {
        map = map + (key to value)
    }

    fun remove(key : K) = synchronized(lock) {
        map = map - (key)
    }

    fun forEach(operator: (K,V) -> Unit) = synchronized(lock) {
        map.forEach {
            operator(it.key, it.value)
        }
    }

    fun clear() = synchronized(lock) {
        map = Collections.synchronizedMap(hashMapOf())
    }

}
