package com.brabevel.core.augmentedreality.model

import com.brabevel.core.util.JniAccess

/**
 * Enumeration describing the tracking state.
 */
enum class ARTrackingState(val state: Int) {
    /**
     * Tracking is not available.
     */
    NotAvailable(0),
    /**
     * Limited tracking contributed to by [ARTrackingStateReason].
     */
    Limited(1),
    /**
     * Normal tracking.
     */
    Normal(2);

    /**
     * @suppress
     */
    companion object {
        /**
         * Called from native code; maps the received integer to the constant with the matching
         * state value and throws IllegalArgumentException for anything outside 0 to 2.
         */
        @JniAccess(method = ["onARControllerUpdatedCameraTransform"], source = ["ARControllerListenerWrapper"])
        @JvmStatic
        fun getStateFromOrdinal(ordinal: Int): ARTrackingState {
            return when (ordinal) {
                0 -> NotAvailable
                1 -> Limited
                2 -> Normal
                else -> throw IllegalArgumentException("Undefined ${ARTrackingState::class.java} ordinal. Given ordinal = $ordinal")
            }
        }
    }
}
