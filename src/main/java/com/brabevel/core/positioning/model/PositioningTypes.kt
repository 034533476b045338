package com.brabevel.core.positioning.model

/**
 * Shared constants and states of the positioning core.
 */
object PositioningTypes {
    /** Value of an integer field that is not set. */
    const val INVALID_INTEGER: Int = Int.MIN_VALUE

    /** Value of a floating point field that is not set. */
    const val INVALID_FLOAT: Double = -999999.0

    enum class PositioningServiceState {
        PositioningServiceUnknown,
        PositioningServiceOK,
        PositioningServiceError,
        PositioningServiceNoBluetooth,
        PositioningServiceNotAuthorised,
        PositioningServiceUnsupportedHardware
    }
}
