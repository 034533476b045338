/*
 * Translates the native type code of a calculated location into a LocationType on each invoke,
 * using the pointer given at construction.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr
import kotlin.jvm.functions.Function0

internal class CalculatedLocationTypeSupplier(private val location: CalculatedLocation,
                                              private val cppPtr: CppSharedPtr) : Function0<CalculatedLocation.LocationType> {
    override fun invoke(): CalculatedLocation.LocationType {
        // Codes 1 to 3 map to OUTDOOR, TRANSITION and INDOOR; 0 or any other value becomes
        // UNKNOWN.
        return when (location.getType0(cppPtr)) {
            1 -> CalculatedLocation.LocationType.OUTDOOR
            2 -> CalculatedLocation.LocationType.TRANSITION
            3 -> CalculatedLocation.LocationType.INDOOR
            else -> CalculatedLocation.LocationType.UNKNOWN
        }
    }
}
