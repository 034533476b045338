package org.kp.mcoe.kplocationawareness.model

import android.location.Location
import java.util.Date
import org.kp.mcoe.kplocationawareness.AwarenessManager

/**
 * A care region detection: when it happened, the location it was based on (null when unknown)
 * and the region found.
 */
data class CareRegionEventData(
    val date: Date,
    val location: Location?,
    val careRegion: AwarenessManager.CareRegion
)
