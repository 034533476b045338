/*
 * Collection extensions: a null-tolerant emptiness check and in-place content replacement.
 */
package com.brabevel.core.util

fun Collection<*>?.isEmpty(): Boolean {
    return this != null && this.isEmpty()
}

fun <T> MutableCollection<T>.replaceAll(otherCollection: Collection<T>) {
    this.clear()
    this.addAll(otherCollection)
}
