/*
 * Converts between nullable values and Optional2: a null receiver becomes None, and both None and
 * Some(null) give back null.
 */
package org.kp.mobile.core

@Suppress("unused")
fun <T> Optional2.toNullable(): T? {
    return when (this) {
        Optional2.None -> null
        is Optional2.Some -> value as T?
    }
}

@Suppress("unused")
fun <T> T?.toOptional(): Optional2 = this?.let { Optional2.Some(it) } ?: Optional2.None
