/*
 * Supplies a calculated location's timestamp, read natively through the given pointer and
 * converted to Double on each invoke.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr
import kotlin.jvm.functions.Function0

internal class CalculatedTimestampSupplier(private val location: CalculatedLocation,
                                           private val cppPtr: CppSharedPtr) : Function0<Double> {
    override fun invoke(): Double = location.getTimestamp0(cppPtr).toDouble()
}
