package org.kp.consumer.android.ivvsharedlibrary.util

/**
 * The library's logger under the name some of its callers use.
 */
typealias Logger = Logger2
