/*
 * Bundles the values needed to draw the blue dot: its computed location and screen point, the
 * camera rotation, the accuracy circle radius, and the heading with its accuracy.
 */
package com.brabevel.core.map.models

import android.graphics.PointF
import com.brabevel.core.positioning.model.CalculatedLocation

data class PTRRenderComponentInfo(
    var blueDotPosition: CalculatedLocation,
    var blueDotScreenPosition: PointF,
    var cameraRotation: Float,
    var accuracyCircleRadius: Float,
    var heading: Float,
    var headingAccuracy: Double
)
