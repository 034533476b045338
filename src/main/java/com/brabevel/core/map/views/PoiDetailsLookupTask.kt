/*
 * Task that starts a POI details lookup by internal identifier. It first announces loading and
 * resets the fragment's viewing state, then asks mapActionWorker for the POI, passing a
 * PoiDetailsLookupCallback built from the same arguments to handle the result.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin

internal class PoiDetailsLookupTask(
    private val poiInternalId: Int,
    private val origin: PTRPoiEventOrigin,
    private val type: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val poiExternalId: String,
    private val function: ((String) -> Unit)?,
) : () -> Unit {
    override operator fun invoke() {
        // Both steps run before the request is issued, so the lookup result is handled only after
        // the loading announcement and the view reset.
        fragment.advertise(PoiDetailsLoadingStarted)
        fragment.resetToDefaultViewingState()

        val dataManager = fragment.mapActionWorker
        dataManager.getPoiByInternalIdentifier(
            poiInternalId,
            poiExternalId,
            PoiDetailsLookupCallback(
                poiInternalId,
                origin,
                type,
                fragment,
                poiExternalId,
                function,
            )
        )
    }
}
