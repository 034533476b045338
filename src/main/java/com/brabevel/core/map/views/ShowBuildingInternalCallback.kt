/*
 * After a preceding step reports its result, an error goes to onComplete and the building's site
 * is shown; success asks the map fragment to show the building.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Building

internal class ShowBuildingInternalCallback(
    private val fragment: PTRMapWidgetFragment,
    private val building: Building,
    private val animationType: PTRMapAnimationType,
    private val onComplete: CompletionBlock
) : (String?) -> Unit {
    override fun invoke(err: String?) {
        if (err != null) {
            onComplete(err)
            building.site?.let { fragment.showSite(it) }
            return
        }

        fragment.mapFragment?.show(building, animationType, onComplete) { error ->
            if (error != null) {
                building.site?.let { fragment.showSite(it) }
                return@show
            }
            // Reached only when the show succeeded, so listeners hear that loading ended.
            fragment.advertise(ShowBuildingInternalEndLoading)
        }
    }
}
