package com.brabevel.core.augmentedreality.model

import com.brabevel.core.util.JniAccess

/**
 * Enumeration representing possible reasons why the tracking state is currently changing.
 */
enum class ARTrackingStateReason(val state: Int) {
    /**
     * No particular reason
     */
    None(0),
    /**
     * Tracking hasn't initialized yet.
     */
    Initializing(1),
    /**
     * Camera moving too fast.
     */
    ExcessiveMotion(2),
    /**
     * Camera very close to a blank wall or in dark room.
     */
    InsufficientFeatures(3),
    /**
     * Tracking lost and the system is relocalizing.
     */
    Relocalizing(4);

    /**
     * @suppress
     */
    companion object {

        /**
         * Called from native code as a static method. The integer must match a state value from 0
         * to 4; any other value throws IllegalArgumentException. A new constant needs a branch
         * here too.
         */
        @JniAccess(method = ["onARControllerChangedState"], source = ["ARControllerListenerWrapper.cpp"])
        @JvmStatic
        fun getStateFromOrdinal(ordinal: Int): ARTrackingStateReason {
            return when (ordinal) {
                0 -> None
                1 -> Initializing
                2 -> ExcessiveMotion
                3 -> InsufficientFeatures
                4 -> Relocalizing
                else -> throw IllegalArgumentException("Undefined ${ARTrackingStateReason::class.java} ordinal. Given ordinal = $ordinal")
            }
        }
    }
}
