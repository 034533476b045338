/*
 * Converts the integer state codes received from native listener code into ARControllerState
 * values, rejecting every code other than 0 and 1.
 */
package com.brabevel.core.augmentedreality

import com.brabevel.core.util.JniAccess

enum class ARControllerState(val state: Int) {
    Stopped(0), Started(1);

    companion object {
        @JniAccess(method = ["onARControllerChangedState"], source = ["ARControllerListenerWrapper.cpp"])
        @JvmStatic
        fun getStateFromOrdinal(ordinal: Int): ARControllerState {
            // The when branches list each code explicitly, so reordering the constants leaves the
            // mapping unchanged; for example, 1 gives Started and 2 throws
            // IllegalArgumentException.
            return when (ordinal) {
                0 -> Stopped
                1 -> Started
                else -> throw IllegalArgumentException("Undefined ${ARControllerState::class.java} ordinal. Given ordinal = $ordinal")
            }
        }
    }
}
