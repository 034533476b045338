@file:JvmName("ExhaustiveKt")

package org.kp.mobile.core

/**
 * Makes a `when` an expression, so the compiler insists that every case of a sealed class or
 * enum is handled. Returns the value unchanged.
 */
val <T> T.exhaustive: T
    get() = this

/** Same as [exhaustive], in the call forms the callers use. */
@JvmName("exhaustiveOf")
fun <T> getExhaustive(value: T): T = value

@JvmName("exhaustiveReceiver")
fun <T> T.getExhaustive(): T = this

val <T> T.getExhaustive: T
    @JvmName("exhaustiveProperty") get() = this
