package com.brabevel.core.map.views

import com.brabevel.PositionListener

/**
 * Hands the given position listener to the search fragment, if one is attached.
 */
internal class SearchLocationWorkerAssignment(
    private val fragment: PTRMapWidgetFragment,
    private val locationWorker: PositionListener
) : () -> Unit? {
    // Yields null when no search fragment is attached.
    override fun invoke(): Unit? =
        fragment.searchFragment?.let { it.locationWorker = locationWorker }
}
