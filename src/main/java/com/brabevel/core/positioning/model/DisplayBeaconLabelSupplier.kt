/*
 * Builds a beacon label by joining x, y and floor with hyphens.
 */
package com.brabevel.core.positioning.model

import kotlin.jvm.functions.Function0

internal class DisplayBeaconLabelSupplier(private val beacon: DisplayBeacon) : Function0<String> {
    /**
     * For example x=3, y=7, floor=2 gives "3-7-2".
     */
    override fun invoke(): String = "${beacon.x}-${beacon.y}-${beacon.floor}"
}
