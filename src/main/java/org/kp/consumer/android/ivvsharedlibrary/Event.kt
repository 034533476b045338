package org.kp.consumer.android.ivvsharedlibrary

/**
 * Event2 under the name some of its callers use.
 */
typealias Event<T> = Event2<T>
