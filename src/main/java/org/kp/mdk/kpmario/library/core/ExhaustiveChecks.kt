@file:JvmName("ExhaustiveChecks")

package org.kp.mdk.kpmario.library.core

/**
 * Returns the given value unchanged.
 */
// No copy or check is made, so a null receiver comes back as null.
val <T> T.exhaustive: T
    get() = this
