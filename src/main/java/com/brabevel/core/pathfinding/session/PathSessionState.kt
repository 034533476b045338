package com.brabevel.core.pathfinding.session

import com.brabevel.core.util.JniAccess

/**
 * The states of a path session
 * @property Init initial state
 * @property Active path is calculated, navigation started
 * @property Faded state before arriving
 * @property Arrived indicates that the destination is reached
 * @property Aborted path session aborted with PathSession#abort()
 * @property Failed something went wrong when calculating the path
 */
enum class PathSessionState(val state: Int) {
    /**
     * These numbers are what native code sends. getStateFromOrdinal matches on the numbers, not on
     * Kotlin ordinals, so renumbering breaks decoding while reordering does not.
     */
    Init(0),
    Active(1),
    Faded(2),
    Arrived(3),
    Aborted(4),
    Failed(5);

    companion object {
        // Ordinal 0 (Init) is accepted here like the other defined values
        @JvmStatic
        @JniAccess(
            source = ["PathSessionListenerWrapper", "ARControllerListenerWrapper"],
            method = ["onPathSessionUpdatedState", "onARControllerUpdatedPathSessionState"])
        /**
         * Any value outside 0..5 throws IllegalArgumentException, which also reaches the state
         * getter in PathSession.
         */
        fun getStateFromOrdinal(ordinal: Int) = when(ordinal) {
            0 -> Init
            1 -> Active
            2 -> Faded
            3 -> Arrived
            4 -> Aborted
            5 -> Failed
            else -> throw IllegalArgumentException("Undefined " + PathSessionState::class.java + " ordinal. Given ordinal = $ordinal")

        }
    }
}
