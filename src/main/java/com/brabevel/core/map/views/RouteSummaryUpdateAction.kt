/*
 * Action that replaces the POI details panel with an expanded route summary for a path to a POI,
 * doing all view work inside a block posted through fragment.executor.runOnUiThread.
 */
package com.brabevel.core.map.views

import com.brabevel.core.map.viewmodels.route.RouteSummaryViewModel
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.poi.models.Poi

class RouteSummaryUpdateAction(
    private val fragment: PTRMapWidgetFragment,
    private val path: Path,
    private val poi: Poi,
) : () -> Unit {
    override operator fun invoke() {
        fragment.executor.runOnUiThread {
            updateRouteSummary(fragment, path, poi)
        }
    }

    private fun updateRouteSummary(fragment: PTRMapWidgetFragment, path: Path, poi: Poi) {
        val binding = fragment.mapWidgetBinding
        // The binding can be null when the posted block runs; then only an error is logged and no
        // view changes.
        if (binding == null) {
            Plog.e("ViewBinding is null")
            return
        }
        // Listeners clear the details loading state before that view is hidden; requireContext
        // throws if the fragment is not attached to a context.
        fragment.advertise(RouteSummaryLoadingResetHandler(binding))
        binding.poiDetailsView.hide()
        binding.routeSummaryView.setModel(
            RouteSummaryViewModel(
                path, poi, fragment.requireContext(),
            )
        )
        binding.routeSummaryView.expand()
    }

}
