/*
 * Holds a battery snapshot: an Int charging state drawn from the ChargingState constants, and a
 * level expected between 0 and 1.
 */
package com.brabevel.core.management.models

import androidx.annotation.FloatRange

class BatteryInfo(
    @ChargingState val chargingState: Int,
    @FloatRange(from = 0.0, to = 1.0)
    val batteryLevel: Float
) {
    companion object {
        private const val MIN_BATTERY_LEVEL = 0f
        private const val MAX_BATTERY_LEVEL = 1f
    }

    /**
     * Source-retained, so it is gone at runtime; its constants 0 to 4 are the values chargingState
     * is meant to take.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChargingState {
        companion object {
            const val UNKNOWN = 0
            const val NOT_CHARGING = 1
            const val AC_CHARGING = 2
            const val USB_CHARGING = 3
            const val WIRELESS_CHARGING = 4
        }
    }
}
