/*
 * Supplies a calculated location's heading on every invoke by calling the native getter with the
 * pointer given at construction.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr
import kotlin.jvm.functions.Function0

internal class CalculatedHeadingSupplier(private val location: CalculatedLocation,
                                         private val cppPtr: CppSharedPtr) : Function0<Double> {
    override fun invoke(): Double = location.getHeading0(cppPtr)
}
