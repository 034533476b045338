/*
 * Supplies a location's Z coordinate, read natively on every invoke and converted to Double.
 */
package com.brabevel.core.positioning.model

import kotlin.jvm.functions.Function0

internal class ARLocationZSupplier(private val location: ARLocation) : Function0<Double> {
    override fun invoke(): Double = location.getZ0(location.cppPtr).toDouble()
}
