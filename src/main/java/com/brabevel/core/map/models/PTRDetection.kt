/*
 * Grades a building detection from its screen and bounds values and exposes the building's site;
 * both are computed lazily, once, on first read.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site

data class PTRDetection(
    val building: Building,
    val screenPercentage: Float,
    val boundsPercentage: Float
) {

    val site: Site by lazy {
        // Throws on first access if the building has no site.
        return@lazy building.site!!
    }

    val strength: PTRDetectionStrength by lazy {
        return@lazy when {
            // Checked in order: screen 0.2 with bounds 0.8 gives High; screen 0.2 with bounds 0.1
            // gives Low; screen 0.5 with bounds 0.5 gives Medium.
            screenPercentage > 0.7 || (boundsPercentage > 0.7 && screenPercentage > 0.15) -> PTRDetectionStrength.High
            screenPercentage < 0.15 || boundsPercentage < 0.15 -> PTRDetectionStrength.Low
            else -> PTRDetectionStrength.Medium
        }
    }

    override fun toString(): String {
        return "${building.displayableTitle} $screenPercentage $boundsPercentage $strength"
    }


}
