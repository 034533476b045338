/*
 * Wraps a Level for a level selector list, exposing its short title plus two mutable flags that
 * mark the user's current level and whether the level is shown on the map.
 */
package com.brabevel.core.map.viewmodels.level_selector

import com.brabevel.core.management.models.Level

class LevelViewModel internal constructor(level: Level, isUserLevel: Boolean, isSelected: Boolean) {
    val level = level
    val name: String = level.shortTitle
    /**
     * Both flags take part in equals and hashCode, so changing one alters the hash of an instance
     * already held in a hash-based collection.
     */
    var isUserCurrentLevel: Boolean = isUserLevel
    var isShownOnMap: Boolean = isSelected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LevelViewModel

        if (level != other.level) return false
        if (name != other.name) return false
        if (isUserCurrentLevel != other.isUserCurrentLevel) return false
        if (isShownOnMap != other.isShownOnMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isUserCurrentLevel.hashCode()
        result = 31 * result + isShownOnMap.hashCode()
        return result
    }
}
