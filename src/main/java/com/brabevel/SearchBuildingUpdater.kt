/*
 * When invoked, switches to the UI thread through the widget's executor and sets the building,
 * which may be null, as the search fragment's category building.
 */
package com.brabevel

import com.brabevel.core.management.models.Building
import com.brabevel.core.map.views.PTRMapWidgetFragment

internal class SearchBuildingUpdater(private val mapWidget: PTRMapWidgetFragment,
                                     private val building: Building?) : () -> Unit {
    override fun invoke() {
        applyBuildingOnUiThread()
    }

    fun applyBuildingOnUiThread() {
        mapWidget.executor.runOnUiThread {
            applyBuildingToSearch(mapWidget, building)
        }
    }

    companion object {
        private fun applyBuildingToSearch(mapWidget: PTRMapWidgetFragment, building: Building?) {
            // If the widget has no search fragment, nothing happens.
            val searchFragment = mapWidget.searchFragment
            searchFragment?.setCategoryBuilding(building)
        }
    }
}
