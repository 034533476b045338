/*
 * Forwards location creation and deserialization to CalculatedLocation's static entry points and
 * returns CppSharedPtr handles instead of Kotlin objects.
 */
package com.brabevel

import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.util.CppSharedPtr

object CalculatedLocationFactory {
    /**
     * Every argument is passed through unchanged and in the same order. The result is nullable, so
     * callers must handle a null handle.
     */
    fun createCalculatedLocation(
        latitude: Double,
        longitude: Double,
        sitePtr: CppSharedPtr?,
        buildingPtr: CppSharedPtr?,
        levelPtr: CppSharedPtr?,
        noBleStatusTypeNumber: Int,
        solverTypeNumber: Int,
        calculationAccuracy: Double,
        headingAngleDegrees: Double,
        interpolatedSpeed: Double,
        positioningRecoveryStateNumber: Int,
        calculationTimeInMilliSeconds: Long
    ): CppSharedPtr? {
        return CalculatedLocation.createCalculatedLocation0(
            latitude,
            longitude,
            sitePtr,
            buildingPtr,
            levelPtr,
            noBleStatusTypeNumber,
            solverTypeNumber,
            calculationAccuracy,
            headingAngleDegrees,
            interpolatedSpeed,
            positioningRecoveryStateNumber,
            calculationTimeInMilliSeconds
        )
    }

    /**
     * Unlike creation, this method is declared to return a non-null handle.
     */
    fun deserializeCalculatedLocation(byteBuffer: ByteArray): CppSharedPtr {
        return CalculatedLocation.deserializeCalculatedLocation0(byteBuffer)
    }
}
