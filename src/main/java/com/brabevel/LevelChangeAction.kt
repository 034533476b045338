/*
 * Action applied to a map marker that forwards the stored level, possibly null, to
 * handleLevelChange.
 */
package com.brabevel

import com.brabevel.core.management.models.Level
import com.brabevel.core.map.models.PTRMapMarker

internal class LevelChangeAction(val level: Level?) : (PTRMapMarker) -> Unit {
    override fun invoke(marker: PTRMapMarker) {
        marker.handleLevelChange(level)
    }
}
