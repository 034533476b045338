package org.kp.mdk.kpconsumerauth.util

/**
 * Ordinals follow declaration order, so reordering constants changes ordinal values.
 */
internal enum class FingerPrintStatus {
    /**
     * Class The FingerPrintStatus contains all the possibilities for finger authentication.
     */
    RESET_TIMER,
    AUTHENTICATED,
    FAILURE,
    ERROR,
    HELP
}
