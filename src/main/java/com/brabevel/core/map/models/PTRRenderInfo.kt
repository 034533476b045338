/*
 * Sets which location indicators to draw, with component details that may be null.
 */
package com.brabevel.core.map.models

data class PTRRenderInfo(
    var shouldShowBlueDot: Boolean,
    var shouldShowAccuracyCircle: Boolean,
    var shouldShowHeadingArrow: Boolean,
    var componentInfo: PTRRenderComponentInfo?
)
