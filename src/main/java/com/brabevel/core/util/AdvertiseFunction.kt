package com.brabevel.core.util

/**
 * One call made on each listener of an advertiser.
 */
fun interface AdvertiseFunction<T> {
    fun advertise(listener: T)
}
