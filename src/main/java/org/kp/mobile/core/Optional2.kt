/*
 * Models a value that may be absent: None for absence, Some wrapping any value.
 */
package org.kp.mobile.core

sealed class Optional2 {
    object None : Optional2()

    data class Some(val value: Any?) : Optional2()
}
