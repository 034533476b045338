/*
 * Maps the native heading-accuracy code to a HeadingAccuracyClass on each invoke, using the
 * pointer given at construction.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr
import kotlin.jvm.functions.Function0

internal class CalculatedHeadingAccuracyClassSupplier(private val location: CalculatedLocation,
                                                      private val cppPtr: CppSharedPtr) : Function0<CalculatedLocation.HeadingAccuracyClass> {
    override fun invoke(): CalculatedLocation.HeadingAccuracyClass {
        // Only code 1 yields HIGH; any other value, such as 0 or -1, falls to LOW.
        return when (location.getHeadingAccuracyClass0(cppPtr)) {
            1 -> CalculatedLocation.HeadingAccuracyClass.HIGH
            else -> CalculatedLocation.HeadingAccuracyClass.LOW
        }
    }
}
