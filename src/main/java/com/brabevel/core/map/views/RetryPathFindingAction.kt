package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.Poi

/** Retry action for pathfinding failures, shows the path to the same site and POI again. */
internal class RetryPathFindingAction(
    private val fragment: PTRMapWidgetFragment,
    private val site: Site,
    private val poi: Poi,
    private val animationType: PTRMapAnimationType,
    private val callback: ((String?) -> Unit)?
) : () -> Unit {

    /**
     * The arguments are fixed at construction, so every retry repeats the same site, POI,
     * animation and callback.
     */
    override fun invoke() {
        fragment.showPathFinding(site, poi, animationType, callback)
    }
}
