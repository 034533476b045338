package com.brabevel.core.pathfinding

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.management.models.Site
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.PoiContainer
import com.brabevel.core.positioning.model.LocationAware

/**
 * Path and session results are nullable, and every caller must handle null.
 */
interface PathManager : Advertiser<PathManager.Listener> {

    // calculate a path between a source and multiple destinations
    fun calculatePath(source: LocationAware, destinations: List<LocationAware>): Path?

    // start a pathfinding session based on current user location and provided destination
    fun startPathSession(destination: PoiContainer): PathSession?

    // calculate a path between current user location and multiple destinations
    fun calculatePath(
        destinations: List<LocationAware>
    ): Path?

    // start a path session based on multiple destination
    fun startPathSession(destinations: List<LocationAware>): PathSession?

    fun getApproximateDistance(first: LocationAware, second: LocationAware): Double

    // set current pathfinding mode
    fun setCurrentMode(mode: PathFindingMode)

    // whether path manager data is ready for the given site
    fun isReadyForSite(site: Site): Boolean

    interface Listener : PTRListener {
        /**
         * This method has no default body, so every listener must implement it, unlike
         * onPathManagerStartedPathSession.
         */
        fun onPathManagerReadyForSite(site: Site)
        fun onPathManagerStartedPathSession(pathSession: PathSession) {}
    }
}
