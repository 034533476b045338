/*
 * Keeps a set guarded by one lock. add and remove build a new set and swap the reference, so
 * adding an existing element changes nothing. forEach runs the callback while the lock is held.
 */
package com.brabevel.core.map.helpers

import java.util.Collections

class PTRHashSet<E> {

    val lock = (Any())

    var map : Set<E> = Collections.synchronizedSet(hashSetOf())

    fun add(value : E) = synchronized(lock) {
        map = map + value
    }

    fun remove(value : E) = synchronized(lock) {
        map = map - value
    }

    fun forEach(operator: (E) -> Unit) = synchronized(lock) {
        map.forEach {
            operator(it)
        }
    }

    fun clear() = synchronized(lock) {
        map = Collections.synchronizedSet(hashSetOf())
    }
}
