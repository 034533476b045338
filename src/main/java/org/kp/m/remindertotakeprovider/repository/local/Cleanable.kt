package org.kp.m.remindertotakeprovider.repository.local

/**
 * Something that clears the data it keeps, e.g. on sign-out.
 */
interface Cleanable {
    fun clean()
}
