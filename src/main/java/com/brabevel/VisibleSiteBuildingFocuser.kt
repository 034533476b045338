/*
 * Works from the geometry manager's visible bounds. It reports the sites and buildings on screen
 * through onVisible, then picks one focused site with its buildings through onFocused. A site
 * counts as visible if its bounds intersect the view at all. A building counts only if its overlap
 * covers more than 2% of the view, and each kept building becomes a detection with a strength.
 * Focus goes, in order, to a lone detection, then the High, Medium and Low tiers (with the outdoor
 * building left out of the tiers), then the first visible site. Without visible bounds neither
 * callback runs.
 */
package com.brabevel

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRDetection
import com.brabevel.core.map.models.PTRDetectionStrength

internal class VisibleSiteBuildingFocuser(private val geometryManager: SiteBuildingGeometryManager) {

    fun notifyVisibleAndFocused(
        onVisible: (List<Site>?, List<Building>?) -> Unit,
        onFocused: (Site?, List<Building>?) -> Unit
    ) {
        val visibleBounds = geometryManager.visibleBounds ?: return

        val visibleSites = arrayListOf<Site>()
        val visibleBuildingDetections = arrayListOf<PTRDetection>()

        // Any intersection counts, however small the overlap.
        geometryManager.siteBounds.forEach { (site, bounds) ->
            visibleBounds.intersect(bounds)?.let {
                visibleSites.add(site)
            }
        }

        geometryManager.buildingBounds.forEach { (building, bounds) ->
            val totalVisibleAreaSize = visibleBounds.latitudeSpan * visibleBounds.longitudeSpan
            // Two ratios of span products: overlap over view area, and overlap over building area.
            // Take a 0.01×0.01 view and a 0.002×0.002 building fully inside it. The overlap is
            // 4e-6 of a 1e-4 view, giving 0.04 of the view and 1.0 of the building, so the
            // building is kept.
            val visibleBuildingArea = visibleBounds.intersect(bounds)
            val percentageOfVisibleBuildingInVisibleArea =
                visibleBuildingArea?.let { (it.latitudeSpan * it.longitudeSpan / totalVisibleAreaSize).toFloat() } ?: 0f

            val totalBuildingAreaSize = bounds.latitudeSpan * bounds.longitudeSpan
            val visibleAreaOfBuilding = bounds.intersect(visibleBounds)
            val percentageVisibleAreaOfBuildingSize =
                visibleAreaOfBuilding?.let { (it.latitudeSpan * it.longitudeSpan / totalBuildingAreaSize).toFloat() } ?: 0f

            // Ignore buildings that cover at most 2% of the visible area
            if (percentageOfVisibleBuildingInVisibleArea <= 0.02) {
                return@forEach
            }

            visibleBuildingDetections.add(
                PTRDetection(
                    building,
                    percentageOfVisibleBuildingInVisibleArea,
                    percentageVisibleAreaOfBuildingSize
                )
            )
        }


        // Duplicates are merged by internalIdentifier before reporting.
        val visibleBuildings = visibleBuildingDetections.map { it.building }.distinctBy { it.internalIdentifier }
        onVisible(visibleSites, visibleBuildings)
        
        // A single detection wins outright, even if it is the outdoor building or of low strength.
        if (visibleBuildingDetections.size == 1) {
            onFocused(visibleBuildingDetections.first().site, listOf(visibleBuildingDetections.first().building))
            return
        }

        val outdoorBuilding = geometryManager.outdoorBuilding
        
        val buildingDetections = if (outdoorBuilding == null) {
            visibleBuildingDetections
        } else {
            // The outdoor building is left out of the High and Medium tiers.
            visibleBuildingDetections.filter { it.building != outdoorBuilding }
        }

        val highVisiblePTRDetections = buildingDetections.filter { it.strength == PTRDetectionStrength.High }
        if (highVisiblePTRDetections.isNotEmpty()) {
            // Focus goes to the first distinct site. The buildings are all the buildings in this
            // tier, which can include buildings from other sites.
            val sites = highVisiblePTRDetections.map { it.site }.distinctBy { it.internalIdentifier }
            val buildings = highVisiblePTRDetections.map { it.building }.distinct()
            onFocused(sites.first(), buildings)
            return
        }

        val mediumVisiblePTRDetections = buildingDetections.filter { it.strength == PTRDetectionStrength.Medium }
        if (mediumVisiblePTRDetections.isNotEmpty()) {
            val sites = mediumVisiblePTRDetections.map { it.site }.distinctBy { it.internalIdentifier }
            val buildings = mediumVisiblePTRDetections.map { it.building }.distinct()
            onFocused(sites.first(), buildings)
            return
        }

        // Fall back to low strength detections, adding the outdoor building if it was detected
        val lowVisiblePTRDetections = buildingDetections.filter { it.strength == PTRDetectionStrength.Low }
        val buildings = lowVisiblePTRDetections.map { it.building }.toMutableList()

        // The outdoor building is appended after the low-strength buildings. The list is used only
        // if some low detection exists.
        val currentOutdoorBuilding = geometryManager.outdoorBuilding
        if (currentOutdoorBuilding != null) {
            val outdoorBuildingDetection = visibleBuildingDetections.firstOrNull { it.building == currentOutdoorBuilding }
            if (outdoorBuildingDetection != null) {
                buildings.add(outdoorBuildingDetection.building)
            }
        }

        if (lowVisiblePTRDetections.isNotEmpty()) {
            val sites = lowVisiblePTRDetections.map { it.site }.distinctBy { it.internalIdentifier }
            onFocused(sites.first(), buildings)
            return
        }

        // No detection in any tier: the focus falls back to the first visible site with no
        // buildings, or to no site at all.
        if (visibleSites.count() > 0) {
            onFocused(visibleSites.first(), emptyList())
        } else {
            onFocused(null, emptyList())
        }
    }
}
