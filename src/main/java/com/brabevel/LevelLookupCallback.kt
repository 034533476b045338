/*
 * Looks up a level by building internal id and level index within a site. It passes on whatever it
 * found so far, along with an error text when a step fails.
 */
package com.brabevel

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site

private class LevelLookupCallback(
    private val completion: (Level?, Building?, Site?, String?) -> Unit,
    private val buildingInternalId: Int,
    private val levelIndex: Int
) : (Site?, String?) -> Unit {
    override fun invoke(site: Site?, error: String?) {
        if (error != null) {
            completion.invoke(null, null, null, error)
            return
        }
        // The site is forced non-null once there is no error; the first building with a matching
        // internal id is used.
        val building = site!!.buildings.firstOrNull { it.internalIdentifier == buildingInternalId }
        if (building == null) {
            completion.invoke(null, null, site, "Could not get building with internal identifier: $buildingInternalId")
            return
        }
        // A building with no level at this index still returns the building and site.
        val targetLevel = building.levels.firstOrNull { it.index == levelIndex }
        if (targetLevel == null) {
            completion.invoke(null, building, site, "Could not get level for index: $levelIndex")
            return
        }
        completion.invoke(targetLevel, building, site, null)
    }
}
