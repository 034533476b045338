/*
 * Turns a building-and-site result into a level result. An incoming error passes through with the
 * building and site. Otherwise it reports the first level whose index equals levelIndex, or a
 * not-found message.
 */
package com.brabevel

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site

private class LevelByIndexLookup(
    private val callback: (Level?, Building?, Site?, String?) -> Unit,
    private val levelIndex: Int
) : (Building?, Site?, String?) -> Unit {

    override fun invoke(building: Building?, site: Site?, error: String?) {
        if (error != null) {
            callback(null, building, site, error)
        } else {
            // A null building or levels list also leads to the not-found message.
            val level = building?.levels?.firstOrNull {
                it.index == levelIndex
            }
            if (level != null) {
                callback(level, building, site, null)
            } else {
                callback(null, building, site, "Level index $levelIndex cannot be found")
            }
        }
    }
}
