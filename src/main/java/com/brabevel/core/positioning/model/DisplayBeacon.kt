/*
 * Holds a beacon's position, floor, accuracy and distance as plain values.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.JniAccess

@JniAccess(
    method = ["constructor"],
    source = ["PositionManagerListenerWrapper.h"]
)
class DisplayBeacon @Suppress("unused") constructor(
    @JvmField internal val x: Double,
    @JvmField internal val y: Double,
    val floor: Int,
    val accuracy: Double,
    val distance: Double
) {
    /**
     * Built once on first use from x, y and floor only, so accuracy and distance do not affect it.
     */
    val key: String by lazy { "$x-$y-$floor" }
}
