package com.brabevel.core.management.interfaces

/**
 * Something listeners of type T can be added to and removed from.
 */
interface Advertiser<T> {
    fun addListener(listener: T)

    fun removeListener(listener: T)
}
