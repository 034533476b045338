package com.brabevel.core.map.views.search

import android.widget.AbsListView
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.poi.models.Poi

/**
 * Scroll listener that shows or hides the collapse poi group overlay depending on which
 * items are visible to the user.
 */
internal class OverlayCollapseScrollListener(val fragment: SearchFragment) : AbsListView.OnScrollListener {

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // With an empty list or nothing on screen, the overlay keeps its current visibility.
        if (totalItemCount == 0 || visibleItemCount == 0) return

        // see if there is an expanded view in the list
        val expandedViewIndex = fragment.searchAdapter.items.indexOfFirst { it.isExpanded }

        // Without a binding there are no views to update, so the scroll is ignored.
        fragment.searchBinding?.let {
            // if there is no expanded view, hide the overlay collapse
            if (expandedViewIndex == -1) {
                it.collapsePoiGroup.setViewVisible(false)
            } else {
                it.collapsePoiGroup.setViewVisible(true)
            }

            // check the individual visible positions if they are part of an
            // expanded view list
            for (i in 0 until visibleItemCount) {
                // Positions are absolute, offset from the first visible item.
                val item = it.searchRecyclerView.getItemAtPosition(firstVisibleItem + i)

                if (item is Poi) {
                    it.collapsePoiGroup.setViewVisible(true)
                } else {
                    it.collapsePoiGroup.setViewVisible(false)
                }

                // for expanded poi groups, show the overlay
                if (item is SearchItemViewModel.PoiGroupViewModel && item.isExpanded) {
                    it.collapsePoiGroup.setViewVisible(true)
                }
            }

            // when we reach the last item, hide the view
            if (!it.searchRecyclerView.canScrollVertically(1)) {
                // This check runs last, so at the bottom of the list the overlay is hidden
                // whatever the checks above decided.
                it.collapsePoiGroup.setViewVisible(false)
            }

        }
    }
}
