/*
 * Translates the native state code of a calculated location into a LocationState on each invoke,
 * using the pointer given at construction.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr
import kotlin.jvm.functions.Function0

internal class CalculatedLocationStateSupplier(private val location: CalculatedLocation,
                                               private val cppPtr: CppSharedPtr) : Function0<CalculatedLocation.LocationState> {
    override fun invoke(): CalculatedLocation.LocationState {
        // Codes 0, 1 and 2 map to LOST, FADED and ACTIVE; anything else, such as 3 or -1, becomes
        // UNKNOWN.
        return when (location.getState0(cppPtr)) {
            0 -> CalculatedLocation.LocationState.LOST
            1 -> CalculatedLocation.LocationState.FADED
            2 -> CalculatedLocation.LocationState.ACTIVE
            else -> CalculatedLocation.LocationState.UNKNOWN
        }
    }
}
