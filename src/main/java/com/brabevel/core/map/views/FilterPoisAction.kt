/*
 * Filters POI highlighting down to the ids of the given POIs, running on the UI thread through the
 * fragment's executor.
 */
package com.brabevel.core.map.views

import com.brabevel.core.poi.models.Poi


internal class FilterPoisAction(private val fragment: PTRMapFragment, private val list: List<Poi>) : () -> Unit {
    override fun invoke() =
        fragment.executor.runOnUiThread { fragment.poiHighlightWorker?.applyPoiFilter(list.map { it.id }) }
}
